/*
 * Callback that receives a finished Task, with the same single method as CompletionCallback.
 */
package tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
