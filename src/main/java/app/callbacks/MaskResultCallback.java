package app.callbacks;

import app.rx.functions.ThrowingBiConsumer;
import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.mask.MaskResult;
import com.caldetra.guvenlekal.data.model.user.User;
import runtime.NullChecks;

/**
 * One argument: kinds 1 and 2 both take a Throwable, and other kinds wrap a MaskResult in
 * State.Data. Two arguments: kind is ignored.
 */
public final class MaskResultCallback implements ThrowingBiConsumer, ThrowingConsumer {
    public final int kind;
    public final androidx.lifecycle.w_2 liveData;

    @Override
    public void accept(Object obj) {
        boolean z = true;
        switch (kind) {
            case 1: {
                androidx.lifecycle.w_2 result = liveData;
                Throwable e2 = (Throwable) obj;
                NullChecks.checkParameter(result, "$result");
                // The result is true only when no Throwable arrived, so null means success.
                if (e2 != null) {
                    z = false;
                }
                result.k(z);
                return;
            }
            case 2: {
                androidx.lifecycle.w_2 result2 = liveData;
                Throwable e3 = (Throwable) obj;
                NullChecks.checkParameter(result2, "$result");
                if (e3 != null) {
                    z = false;
                }
                result2.k(z);
                return;
            }
            default: {
                androidx.lifecycle.w_2 result3 = liveData;
                MaskResult result4 = (MaskResult) obj;
                NullChecks.checkParameter(result3, "$result");
                result3.k(new BaseViewModel.State.Data<>(result4));
                return;
            }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        androidx.lifecycle.w_2 result = liveData;
        User data = (User) obj;
        Throwable e2 = (Throwable) obj2;
        NullChecks.checkParameter(result, "$result");
        result.k(data);
    }

    public MaskResultCallback(androidx.lifecycle.w_2 liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
