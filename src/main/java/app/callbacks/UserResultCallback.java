package app.callbacks;

import androidx.lifecycle.w_2;
import com.caldetra.guvenlekal.data.model.BleSummary;
import com.caldetra.guvenlekal.data.model.user.User;
import qi.i_2;
import app.rx.functions.b_2;
import app.rx.functions.f_2;

public final class UserResultCallback implements b_2, f_2 {
    public final int kind;
    public final w_2 result;

    public UserResultCallback(w_2 result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void b(Object obj, Object obj2) {
        // Kind 0 passes the BleSummary on without looking at the error. Any other kind drops the
        // User and passes true only for a null error.
        switch(this.kind) {
            case 0:
                BleSummary summary = (BleSummary) obj;
                Throwable error = (Throwable) obj2;
                w_2 result = this.result;
                i_2.e(result, "$result");
                result.k(summary);
                return;
            default:
                User user = (User) obj;
                Throwable error1 = (Throwable) obj2;
                w_2 result2 = this.result;
                i_2.e(result2, "$result");
                result2.k(error1 == null);
        }
    }


    @Override
    public void f(Object obj) {
        // obj is read as a Throwable, and result gets true only when it is null.
        w_2 result = this.result;
        Throwable error = (Throwable) obj;
        i_2.e(result, "$result");
        result.k(error == null);
    }
}
