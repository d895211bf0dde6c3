/*
 * One-argument boolean test that may throw checked exceptions; its argument is marked non-null.
 */
package app.rx.functions;

import io.reactivex.annotations.NonNull;

public interface ThrowingPredicate<T> {
    boolean test(@NonNull T value) throws Exception;
}
