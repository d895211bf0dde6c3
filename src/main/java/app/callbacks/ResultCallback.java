/*
 * Publishes the outcome of an RxJava call to one caller-supplied MutableLiveData. As a BiConsumer
 * it posts the received RiskInfo; as a Consumer, the kind from construction decides whether the
 * argument is a throwable turned into a success flag or a Boolean posted directly.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;
import com.caldetra.guvenlekal.data.model.qa.RiskInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public final class ResultCallback implements Consumer, BiConsumer {
    public final MutableLiveData result;
    public final int kind;

    public ResultCallback(MutableLiveData result, int kind) 
    {
        this.kind = kind;
        this.result = result;
    }

    /**
     * The RiskInfo is posted whether or not an error arrived, so observers can see null when the
     * call fails.
     */
    @Override
    public void accept(Object o, Object o2) {
        MutableLiveData result = this.result;
        RiskInfo info = (RiskInfo) o;
        Throwable error = (Throwable) o2;
        Intrinsics.checkNotNullParameter(result, "$result");
        result.postValue(info);
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0, 1 and 2 act alike: a null throwable posts true and a real error posts false, so
        // null from a completion hook yields true.
        switch (kind) {
            case 0: {
                MutableLiveData result = this.result;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(error == null);
                break;
            }
            case 1: {
                MutableLiveData result = this.result;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(error == null);
                break;
            }
            case 2: {
                MutableLiveData result = this.result;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(error == null);
                break;
            }
            // Any kind outside 0 to 2 reads the argument as a Boolean and posts it, null included.
            default: {
                MutableLiveData result = this.result;
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(success);
                break;
            }
        }

    }
}
