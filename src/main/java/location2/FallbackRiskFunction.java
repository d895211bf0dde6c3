/*
 * Provides an RxJava Function whose behavior the constructor picks. For a LocationStreamImpl, it
 * turns any Throwable into the source returned by scheduler.fetch(observer). For a RiskInfo, it
 * ignores the incoming User and returns that same RiskInfo.
 */
package location2;

import com.caldetra.guvenlekal.data.model.qa.RiskInfo;
import com.caldetra.guvenlekal.data.model.user.User;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackRiskFunction implements Function {
    /**
     * Holds either the LocationStreamImpl or the RiskInfo, and apply casts it back according to
     * kind.
     */
    public final Object target;

    // 0: on error, hand back a new source from the stream; otherwise map any user to the captured risk info
    public final int kind;

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                LocationStreamImpl instance = (LocationStreamImpl)this.target;
                Throwable throwable = (Throwable)arg;
                Intrinsics.checkNotNullParameter(instance, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                // The throwable's content is never inspected, so every error produces a new fetch
                // with the stored observer.
                return instance.scheduler.fetch(instance.observer);
            default: {
                final RiskInfo riskInfo = (RiskInfo)this.target;
                final User user = (User)arg;
                Intrinsics.checkNotNullParameter(riskInfo, "$riskInfo");
                Intrinsics.checkNotNullParameter(user, "it");
                return riskInfo;
            }
        }
    }

    public FallbackRiskFunction(final RiskInfo riskInfo) {
        this.kind = 1;
        this.target = riskInfo;
    }

    public FallbackRiskFunction(final LocationStreamImpl instance) {
        this.kind = 0;
        this.target = instance;
    }
}
