/*
 * Forwards values from Rx callbacks into a MutableLiveData, with kind choosing the cast of the
 * incoming object. The one-argument accept posts an ArrayList when kind is 1 and a Boolean for any
 * other kind. The two-argument accept posts a User when kind is 0 and a QAResult otherwise.
 * postValue is used, so the callbacks may run on any thread and observers receive the value on the
 * main thread.
 */
package app.callbacks;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import com.caldetra.guvenlekal.data.model.qa.QAResult;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LiveDataResultCallback implements BiConsumer, Consumer {
    /**
     * The same number means different things in the two methods: only 1 is special in the
     * one-argument accept, only 0 in the two-argument one, so kind 0 there posts a Boolean.
     */
    public final int kind;
    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 1: {
                androidx.lifecycle.MutableLiveData result = liveData;
                ArrayList data = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(data);
                return;
            }
            default: {
                androidx.lifecycle.MutableLiveData result2 = liveData;
                Boolean data2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(result2, "$result");
                result2.postValue(data2);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.lifecycle.MutableLiveData result = liveData;
                User data = (User) obj;
                // The Throwable is never read, so the first argument is posted as it arrived even
                // when an error is passed.
                Throwable e = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(data);
                return;
            }
            default: {
                androidx.lifecycle.MutableLiveData result2 = liveData;
                QAResult result3 = (QAResult) obj;
                // As in the branch above, the error is ignored and only the result is posted.
                Throwable e2 = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(result2, "$result");
                result2.postValue(result3);
                return;
            }
        }
    }

    public LiveDataResultCallback(androidx.lifecycle.MutableLiveData liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
