/*
 * Callback that receives the exception of a failed task. Task.addOnFailureListener registers it.
 */
package tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception exception);
}
