package app.callbacks;

import app.rx.functions.ThrowingPredicate;
import runtime.NullChecks;
import strings.StringUtils2;

public final class NonBlankStringFilter implements ThrowingPredicate {
    public static final NonBlankStringFilter INSTANCE = new NonBlankStringFilter();

    /**
     * This keeps only strings that StringUtils2.isBlank rejects. A null string fails the check.
     */
    @Override
    public final boolean test(Object obj) {
        String it = (String) obj;
        NullChecks.checkParameter(it, "it");
        return !StringUtils2.isBlank(it);
    }
}
