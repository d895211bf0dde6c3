/*
 * Two-argument consumer callback that returns nothing and may throw checked exceptions.
 */
package app.rx.functions;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 value1, T2 value2) throws Exception;
}
