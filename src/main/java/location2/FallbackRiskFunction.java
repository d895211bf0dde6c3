package location2;

import com.caldetra.guvenlekal.data.model.qa.RiskInfo;
import com.caldetra.guvenlekal.data.model.user.User;

import qi.i_2;

import app.rx.functions.g_2;

/**
 * Each instance is one of two mapping functions, fixed by the constructor; any kind other than 0
 * takes the risk-info branch.
 */
public final class FallbackRiskFunction implements g_2 {
    public final Object target;

    // 0: on error, hand back a new source from the stream; otherwise map any user to the captured risk info
    public final int kind;

    @Override
    public final Object a(Object arg) {
        switch (this.kind) {
            case 0:
                LocationStreamImpl instance = (LocationStreamImpl)this.target;
                Throwable throwable = (Throwable)arg;
                i_2.e(instance, "this$0");
                i_2.e(throwable, "it");
                // The error's content is not used; every error starts a fresh fetch that reports
                // to the same observer.
                return instance.scheduler.fetch(instance.observer);
            default: {
                final RiskInfo riskInfo = (RiskInfo)this.target;
                final User user = (User)arg;
                i_2.e(riskInfo, "$riskInfo");
                i_2.e(user, "it");
                // The user value is dropped, so every emitted user becomes the same captured risk
                // info.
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
