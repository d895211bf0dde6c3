/*
 * Posts the outcomes of asynchronous calls into one MutableLiveData. For kinds 1 and 2 the
 * one-argument accept turns a Throwable into a Boolean, true when the error is null and false
 * otherwise. For any other kind it wraps a MaskResult in BaseViewModel.State.Data. The
 * two-argument accept posts a User for every kind and never reads its error argument.
 */
package app.callbacks;

import base.BaseViewModel;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import com.caldetra.guvenlekal.data.model.mask.MaskResult;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;

public final class MaskResultCallback implements BiConsumer, Consumer {
    public final int kind;
    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public void accept(Object obj) {
        // z starts true so that a null Throwable posts true; for example, kind 1 with any
        // Throwable posts false.
        boolean z = true;
        switch (kind) {
            case 1: {
                androidx.lifecycle.MutableLiveData result = liveData;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                if (e2 != null) {
                    z = false;
                }
                result.postValue(z);
                return;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData result2 = liveData;
                Throwable e3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result2, "$result");
                if (e3 != null) {
                    z = false;
                }
                result2.postValue(z);
                return;
            }
            default: {
                androidx.lifecycle.MutableLiveData result3 = liveData;
                MaskResult result4 = (MaskResult) obj;
                Intrinsics.checkNotNullParameter(result3, "$result");
                // Only this branch wraps its value in State.Data; the other branches post a bare
                // Boolean or a User.
                result3.postValue(new BaseViewModel.State.Data<>(result4));
                return;
            }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        androidx.lifecycle.MutableLiveData result = liveData;
        User data = (User) obj;
        // The error is never read, so a failed call posts whatever User argument arrived.
        Throwable e2 = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(result, "$result");
        result.postValue(data);
    }

    public MaskResultCallback(androidx.lifecycle.MutableLiveData liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
