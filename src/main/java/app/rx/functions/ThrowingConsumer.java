package app.rx.functions;

/**
 * A single-value consumer that may throw any checked exception.
 */
public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
