/*
 * Two-argument function that may throw checked exceptions; its arguments and result are marked
 * non-null.
 */
package app.rx.functions;

import io.reactivex.annotations.NonNull;

public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 value1, @NonNull T2 value2) throws Exception;
}
