package app.ble2;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * A consumer that puts a boolean in the {@link MutableLiveData} called {@code result}: either whether no error
 * was given, or the given boolean itself.
 */
public final class LiveDataResultConsumer implements Consumer<Object> {
    public final MutableLiveData result;
    public final int kind;

    public LiveDataResultConsumer(MutableLiveData result, final int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void accept(Object object) {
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

                result.postValue(succeeded);
                break;
            }
            // The argument must be a Boolean, and it is passed on unchanged.
            case 1: {
                MutableLiveData result = this.result;

                Boolean value = (Boolean) object;
                result.postValue(value);
                break;
            }
            // Every kind other than 0 and 1 is handled the same way as kind 1.
            default: {
                MutableLiveData result = this.result;
                Boolean value = (Boolean) object;
                result.postValue(value);
            }
        }
    }
}
