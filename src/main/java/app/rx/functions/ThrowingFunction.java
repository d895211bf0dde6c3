/*
 * One-argument function that may throw checked exceptions; its argument is marked non-null.
 */
package app.rx.functions;

import io.reactivex.annotations.NonNull;

public interface ThrowingFunction<T, R> {
    R apply(@NonNull T value) throws Exception;
}
