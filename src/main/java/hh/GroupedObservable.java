package hh;

import io.reactivex.annotations.Nullable;

import io.reactivex.Observable;

/**
 * An observable that has a key.
 *
 * @param <K> key type
 */
public abstract class GroupedObservable<K, T> extends Observable<T> {
    /**
     * The key passed to the constructor. It may be null and never changes.
     */
    public final K a;

    public GroupedObservable(@Nullable K key) {
        this.a = key;
    }
}
