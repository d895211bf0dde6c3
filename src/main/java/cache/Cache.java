/*
 * Key-value cache contract with explicit lock and unlock, plus put, get, peek, conditional and
 * bulk removal.
 */
package cache;

public interface Cache<K, T> {

    void putUnlocked(K key, T val);

    void clear();

    boolean removeIfMatches(K key, T expected);

    void removeAll(Iterable<K> keys);

    T peek(K key);

    void ensureCapacity(int n);

    T get(K key);

    void lock();

    void put(K key, T file);

    void remove(K key);

    void unlock();

}
