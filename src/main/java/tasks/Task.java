/*
 * Abstract contract for an asynchronous result. State is read through isSuccessful, getException
 * and getResult, and listeners are added for success, failure or completion, optionally on a given
 * executor. Each add method returns a Task, so registrations can be chained. Tasks.await casts its
 * argument to TaskImpl, so only that subclass can be awaited.
 */
package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    @Nullable
    public abstract Exception getException();

    @Nullable
    public abstract TResult getResult();

    /**
     * Success listeners use the Play services OnSuccessListener type, while failure and completion
     * use this package's interfaces.
     */
    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull
                                                       OnSuccessListener<TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull Executor executor,
                                                       @NonNull OnSuccessListener<TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull
                                                       OnFailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull Executor executor,
                                                       @NonNull OnFailureListener listener);

    /**
     * Completion listeners can only be added with an explicit executor; there is no overload
     * without one.
     */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull Executor executor,
                                                        @NonNull CompletionCallback<TResult> listener);

}
