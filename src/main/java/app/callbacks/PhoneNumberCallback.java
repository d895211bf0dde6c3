/*
 * Publishes the results of user and phone-number change calls into one MutableLiveData. Whatever
 * kind is, the one-argument accept posts true when the Throwable it receives is null and false
 * otherwise. The two-argument accept posts the User itself for kind 0. For any other kind it
 * ignores the ChangePhoneNumberResult and posts only whether the error argument was null.
 */
package app.callbacks;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumberResult;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberCallback implements BiConsumer, Consumer {
    public final int kind;
    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public void accept(Object obj) {
        androidx.lifecycle.MutableLiveData result = liveData;
        Throwable e = (Throwable) obj;
        Intrinsics.checkNotNullParameter(result, "$result");
        result.postValue(e == null);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.lifecycle.MutableLiveData result = liveData;
                User data = (User) obj;
                // The error is not read here, so a failure posts the User argument as it arrived.
                Throwable e = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(data);
                return;
            }
            default: {
                androidx.lifecycle.MutableLiveData result2 = liveData;
                ChangePhoneNumberResult data2 = (ChangePhoneNumberResult) obj;
                Throwable e2 = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(result2, "$result");
                // Success is judged only by the error: a null error with a null result still posts
                // true.
                result2.postValue(e2 == null);
                return;
            }
        }
    }

    public PhoneNumberCallback(androidx.lifecycle.MutableLiveData liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
