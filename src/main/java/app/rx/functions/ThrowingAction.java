/*
 * Callback with no arguments whose cancel method may throw any checked exception.
 */
package app.rx.functions;

public interface ThrowingAction {
    void cancel() throws Exception;
}
