package app.rx;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Terminal callback of a Completable (wg.CompletableDoOnEvent passes null on completion): kind 0 posts true to
 * liveData when the work completed and false when it failed.
 */
public final class LiveDataConsumer implements Consumer<Throwable> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataConsumer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        liveData.postValue(error == null);
    }
}
