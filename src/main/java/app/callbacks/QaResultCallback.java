/*
 * Feeds a MutableLiveData from callbacks that deliver errors, loading flags and QA objects. For
 * kinds 0 and 1 the one-argument accept posts true when the Throwable is null and false otherwise.
 * For any other kind it posts the received Boolean unchanged. The two-argument accept posts the QA
 * value for every kind and never reads its error.
 */
package app.callbacks;

import app.rx.functions.ThrowingBiConsumer;
import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.qa.QA;
import kotlin.jvm.internal.Intrinsics;

public final class QaResultCallback implements ThrowingConsumer, ThrowingBiConsumer {
    public final int kind;
    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public void accept(Object obj) {
        // z starts true; kind 0 or 1 with a null error posts true, and with any Throwable posts
        // false.
        boolean z = true;
        switch (kind) {
            case 0: {
                androidx.lifecycle.MutableLiveData result = liveData;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                if (e2 != null) {
                    z = false;
                }
                result.postValue(z);
                return;
            }
            case 1: {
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
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(result3, "$result");
                // The flag is posted as received, including null if null arrives.
                result3.postValue(isLoading);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        androidx.lifecycle.MutableLiveData result = liveData;
        QA data = (QA) obj;
        Throwable e2 = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(result, "$result");
        // The Throwable is ignored, so a failure posts the first argument as it arrived.
        result.postValue(data);
    }

    public QaResultCallback(androidx.lifecycle.MutableLiveData liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
