/*
 * Two-argument boolean test that may throw checked exceptions; its arguments are marked non-null.
 */
package app.rx.functions;

import io.reactivex.annotations.NonNull;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull T1 value1, @NonNull T2 value2) throws Exception;
}
