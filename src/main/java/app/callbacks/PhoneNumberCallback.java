package app.callbacks;

import app.rx.functions.ThrowingBiConsumer;
import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumberResult;
import com.caldetra.guvenlekal.data.model.user.User;
import runtime.NullChecks;

/**
 * Kind only matters for two arguments. Kind 0 passes the User on, and other kinds pass whether no
 * error occurred.
 */
public final class PhoneNumberCallback implements ThrowingBiConsumer, ThrowingConsumer {
    public final int kind;
    public final androidx.lifecycle.w_2 liveData;

    @Override
    public void accept(Object obj) {
        androidx.lifecycle.w_2 result = liveData;
        Throwable e = (Throwable) obj;
        NullChecks.checkParameter(result, "$result");
        result.k(e == null);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.lifecycle.w_2 result = liveData;
                User data = (User) obj;
                Throwable e = (Throwable) obj2;
                NullChecks.checkParameter(result, "$result");
                result.k(data);
                return;
            }
            default: {
                androidx.lifecycle.w_2 result2 = liveData;
                ChangePhoneNumberResult data2 = (ChangePhoneNumberResult) obj;
                Throwable e2 = (Throwable) obj2;
                NullChecks.checkParameter(result2, "$result");
                // The ChangePhoneNumberResult is discarded. Only success or failure is published.
                result2.k(e2 == null);
                return;
            }
        }
    }

    public PhoneNumberCallback(androidx.lifecycle.w_2 liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
