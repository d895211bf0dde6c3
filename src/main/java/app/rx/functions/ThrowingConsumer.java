/*
 * Consumer that can be passed wherever RxJava expects io.reactivex.functions.Consumer, with a
 * throwing accept.
 */
package app.rx.functions;

public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T value) throws Exception;
}
