package app.callbacks;

import androidx.lifecycle.w_2;
import com.caldetra.guvenlekal.data.model.qa.RiskInfo;
import kotlin.jvm.internal.Intrinsics;
import app.rx.functions.b_2;
import app.rx.functions.f_2;

/**
 * Adapts results into result. kind only affects f, and fixes how f reads its argument.
 */
public final class ResultCallback implements f_2, b_2 {
    public final w_2 result;
    public final int kind;

    public ResultCallback(w_2 result, int kind) 
    {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void b(Object o, Object o2) {
        w_2 result = this.result;
        RiskInfo info = (RiskInfo) o;
        Throwable error = (Throwable) o2;
        Intrinsics.checkNotNullParameter(result, "$result");
        result.postValue(info);
    }

    @Override
    public void f(Object obj) {
        // Kinds 0 to 2 read obj as a Throwable and pass true only when it is null. Any other kind
        // expects a Boolean.
        switch (kind) {
            case 0: {
                w_2 result = this.result;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(error == null);
                break;
            }
            case 1: {
                w_2 result = this.result;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(error == null);
                break;
            }
            case 2: {
                w_2 result = this.result;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(error == null);
                break;
            }
            default: {
                w_2 result = this.result;
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.postValue(success);
                break;
            }
        }

    }
}
