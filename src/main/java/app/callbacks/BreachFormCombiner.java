/*
 * A stateless RxJava BiFunction that joins breach report form fields and a list into one Pair. Two
 * streams combined through it therefore emit both values together, and the single shared instance
 * is enough because apply keeps no state.
 */
package app.callbacks;

import com.caldetra.guvenlekal.data.model.BreachReportFormFields;
import kotlin.Pair;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

public final class BreachFormCombiner implements BiFunction {
    public static final BreachFormCombiner INSTANCE = new BreachFormCombiner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        BreachReportFormFields breachReportRequest = (BreachReportFormFields) obj;
        List files = (List) obj2;
        Intrinsics.checkNotNullParameter(breachReportRequest, "t1");
        Intrinsics.checkNotNullParameter(files, "t2");
        return new Pair<>(breachReportRequest, files);
    }
}
