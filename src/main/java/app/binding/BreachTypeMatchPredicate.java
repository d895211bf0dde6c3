/*
 * Compares each tested KeyValue's key with the key at one fixed index of a captured list.
 */
package app.binding;

import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

import java.util.function.Predicate;

import java.util.List;

// Matches a KeyValue whose key equals the key of the breach type at the given index.
public final class BreachTypeMatchPredicate implements Predicate {

    /**
     * The reference is stored, not copied, and is read on every test, so later edits to this list
     * change which key matches.
     */
    public final List breachTypes;
    public final int index;

    @Override
    public final boolean test(Object o) {
        List breachTypes = this.breachTypes;
        int index = this.index;
        KeyValue value = (KeyValue) o;
        int i = ReportBreachActivity.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(breachTypes, "$breachTypes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
        // areEqual tolerates nulls, so two null keys match; an out-of-range index or a
        // non-KeyValue item throws instead of returning false.
        return kotlin.jvm.internal.Intrinsics.areEqual(value.getKey(), ((KeyValue) breachTypes.get(index)).getKey());
    }

    public BreachTypeMatchPredicate(List breachTypes, int index) {
        this.breachTypes = breachTypes;
        this.index = index;
    }

}
