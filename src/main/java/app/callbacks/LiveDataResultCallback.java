package app.callbacks;

import app.rx.functions.ThrowingBiConsumer;
import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.qa.QAResult;
import com.caldetra.guvenlekal.data.model.user.User;
import runtime.NullChecks;

import java.util.ArrayList;

/**
 * Kind has a different meaning in each method. One argument: kind 1 takes an ArrayList and other
 * kinds take a Boolean. Two arguments: kind 0 takes a User and other kinds take a QAResult.
 */
public final class LiveDataResultCallback implements ThrowingBiConsumer, ThrowingConsumer {
    public final int kind;
    public final androidx.lifecycle.w_2 liveData;

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 1: {
                androidx.lifecycle.w_2 result = liveData;
                ArrayList data = (ArrayList) obj;
                NullChecks.checkParameter(result, "$result");
                result.k(data);
                return;
            }
            default: {
                androidx.lifecycle.w_2 result2 = liveData;
                Boolean data2 = (Boolean) obj;
                NullChecks.checkParameter(result2, "$result");
                result2.k(data2);
                return;
            }
        }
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
                QAResult result3 = (QAResult) obj;
                Throwable e2 = (Throwable) obj2;
                NullChecks.checkParameter(result2, "$result");
                result2.k(result3);
                return;
            }
        }
    }

    public LiveDataResultCallback(androidx.lifecycle.w_2 liveData, int i) {
        kind = i;
        this.liveData = liveData;
    }
}
