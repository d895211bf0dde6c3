package app.ble2;

import androidx.lifecycle.w_2;

import app.rx.functions.f_2;

/**
 * A consumer that puts a boolean in the {@link w_2} called {@code result}: either whether no error
 * was given, or the given boolean itself.
 */
public final class LiveDataResultConsumer implements f_2 {
    public final w_2 result;
    public final int kind;

    public LiveDataResultConsumer(w_2 result, final int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void f(Object object) {
        // The kind comes from the constructor and decides what type the argument must be.
        switch (kind) {
            // The argument is a Throwable, which may be null. True is passed on only when it is
            // null.
            case 0: {
                Throwable error = (Throwable) object;
                boolean succeeded = true;
                if (error != null) {
                    succeeded = false;
                }

                result.k(succeeded);
                break;
            }
            // The argument must be a Boolean, and it is passed on unchanged.
            case 1: {
                w_2 result = this.result;

                Boolean value = (Boolean) object;
                result.k(value);
                break;
            }
            // Every kind other than 0 and 1 is handled the same way as kind 1.
            default: {
                w_2 result = this.result;
                Boolean value = (Boolean) object;
                result.k(value);
            }
        }
    }
}
