/*
 * Consumer shared through INSTANCE that casts its argument to User and does nothing further; only
 * a non-User argument, which fails the cast, has any effect.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;
import com.caldetra.guvenlekal.data.model.user.User;

public final class NoOpUserCallback implements Consumer {
    public static final NoOpUserCallback INSTANCE = new NoOpUserCallback();

    @Override
    public final void accept(Object obj) {
        User it = (User) obj;
    }
}
