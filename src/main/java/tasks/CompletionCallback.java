/*
 * Callback that receives the finished Task. Task.addOnCompleteListener registers it together with
 * an executor.
 */
package tasks;

import androidx.annotation.NonNull;

public interface CompletionCallback<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
