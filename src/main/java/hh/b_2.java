package hh;

import io.reactivex.annotations.Nullable;

import io.reactivex.Observable;

/**
 * An observable that has a key.
 *
 * @param <K> key type
 */
public abstract class b_2<K, T> extends Observable<T> {
    /**
     * The key passed to the constructor. It may be null and never changes.
     */
    public final K a;

    public b_2(@Nullable K key) {
        this.a = key;
    }
}
