package app.livedata;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

/**
 * Posts what a stream delivers to liveData. As a BiConsumer (doOnEvent) the value is posted and
 * the error dropped, so a failed request posts null.
 */
public final class LiveDataPoster implements BiConsumer<Object, Object>, Consumer<Object> {
    public final int kind;
    public final MutableLiveData liveData;

    public LiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public void accept(Object value) {
        liveData.postValue(value);
    }

    @Override
    public void accept(Object value, Object error) {
        liveData.postValue(value);
    }
}
