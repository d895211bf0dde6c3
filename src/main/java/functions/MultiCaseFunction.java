/*
 * Raw RxJava function with four behaviours picked by the constructor. With ApiService it caches a
 * category response and re-emits its data. With AccountViewModel or QAViewModel it maps its input
 * to a Single built on the repository's credential stream. With QAResult it ignores the incoming
 * user and returns the stored result. The return types differ per case, so each caller must know
 * which constructor built the instance.
 */
package functions;

import com.caldetra.guvenlekal.data.model.qa.QAResult;
import com.caldetra.guvenlekal.data.model.qa.RiskInfo;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.valradex.api.ApiService;
import com.caldetra.guvenlekal.valradex.api.response.ListResponse;
import com.caldetra.guvenlekal.viewmodel.AccountViewModel;
import com.caldetra.guvenlekal.viewmodel.QAViewModel;

import app.callbacks.LocalUserFallback;
import app.callbacks.UpdatedUserMapper;
import kotlin.jvm.internal.Intrinsics;
import location2.FallbackRiskFunction;
import io.reactivex.internal.operators.single.SingleMap;
import app.rx.functions.ThrowingFunction;

public final class MultiCaseFunction implements io.reactivex.functions.Function {
    /**
     * 0 ApiService, 1 AccountViewModel, 2 QAViewModel, 3 QAResult. Any other value cannot occur,
     * since only the four constructors set it.
     */
    public final int caseIndex;
    public final Object receiver;

    @Override
    public final Object apply(Object item) {
        switch (caseIndex) {
            case 0: {
                ApiService apiService = (ApiService) this.receiver;
                ListResponse response = (ListResponse) item;
                // Caches the categories together with the time they were fetched, then passes them on.
                android.content.SharedPreferences preferences = apiService.getCacheService().getPrefs().getPreferences();
                // The data is stored as Gson JSON under cache_category, and cache_time holds epoch
                // milliseconds from Date.getTime. Each edit is committed with apply, which writes
                // asynchronously.
                preferences.edit().putString("cache_category", apiService.getCacheService().getGson().toJson(response.getData())).apply();
                preferences.edit().putLong("cache_time", new java.util.Date().getTime()).apply();
                // Emits an Observable of the data rather than a Single, unlike cases 1 and 2.
                return io.reactivex.Observable.just(response.getData());
            }
            case 1: {
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                User localUser = (User) item;

                Intrinsics.checkNotNullParameter(accountViewModel, "this$0");
                Intrinsics.checkNotNullParameter(localUser, "localUser");
                // A failed credential fetch is replaced by LocalUserFallback's value, built from
                // localUser with argument 0. SingleMap then applies UpdatedUserMapper to either
                // outcome.
                return new SingleMap<>(accountViewModel.getRepository().getUserStreamWithCredentials().onErrorReturn(new LocalUserFallback(localUser, 0)),
                        UpdatedUserMapper.INSTANCE);
            }
            case 2: {
                QAViewModel qaViewModel = (QAViewModel) this.receiver;
                RiskInfo riskInfo = (RiskInfo) item;

                Intrinsics.checkNotNullParameter(qaViewModel, "this$0");
                Intrinsics.checkNotNullParameter(riskInfo, "riskInfo");
                // There is no error fallback here, so a failing credential stream fails the
                // returned Single. A success is mapped through FallbackRiskFunction carrying
                // riskInfo.
                return new SingleMap<>(qaViewModel.getRepository().getUserStreamWithCredentials(), new FallbackRiskFunction(riskInfo));
            }
            default: {
                QAResult qaResult = (QAResult) this.receiver;
                User user = (User) item;
                Intrinsics.checkNotNullParameter(qaResult, "$qaResult");
                Intrinsics.checkNotNullParameter(user, "it");
                // The user is only checked for null. The captured qaResult is returned unchanged,
                // which swaps a User emission for the stored result.
                return qaResult;
            }
        }
    }

    /**
     * Declared out of index order; each constructor sets its own caseIndex.
     */
    public MultiCaseFunction(QAResult qaResult) {
        this.caseIndex = 3;
        this.receiver = qaResult;
    }

    public MultiCaseFunction(ApiService apiService) {
        this.caseIndex = 0;
        this.receiver = apiService;
    }

    public MultiCaseFunction(AccountViewModel accountViewModel) {
        this.caseIndex = 1;
        this.receiver = accountViewModel;
    }

    public MultiCaseFunction(QAViewModel qAViewModel) {
        this.caseIndex = 2;
        this.receiver = qAViewModel;
    }

}
