/*
 * Predicate shared through INSTANCE that passes a String only when it holds a non-whitespace
 * character, so whitespace-only strings are rejected while " a" passes; a null string fails the
 * check.
 */
package app.callbacks;

import app.rx.functions.ThrowingPredicate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NonBlankStringFilter implements ThrowingPredicate {
    public static final NonBlankStringFilter INSTANCE = new NonBlankStringFilter();

    @Override
    public final boolean test(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return !StringsKt.isBlank(it);
    }
}
