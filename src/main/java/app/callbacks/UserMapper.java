/*
 * A stateless RxJava Function that wraps the received User in a Single that emits it at once, so a
 * flatMap step can return the user as a Single.
 */
package app.callbacks;

import io.reactivex.internal.operators.single.SingleJust;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class UserMapper implements Function {
    public static final UserMapper INSTANCE = new UserMapper();

    @Override
    public final Object apply(Object obj) {
        User updatedUser = (User) obj;
        Intrinsics.checkNotNullParameter(updatedUser, "updatedUser");
        return new SingleJust<>(updatedUser);
    }
}
