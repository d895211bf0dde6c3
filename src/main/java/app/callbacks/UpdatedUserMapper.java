/*
 * Function shared through INSTANCE that wraps a User in a SingleJust, a Single emitting that user
 * once, for use where a mapping must return a Single; a null user fails the check.
 */
package app.callbacks;

import io.reactivex.functions.Function;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleJust;

public final class UpdatedUserMapper implements Function {
    public static final UpdatedUserMapper INSTANCE = new UpdatedUserMapper();

    @Override
    public final Object apply(Object obj) {
        User updatedUser = (User) obj;
        Intrinsics.checkNotNullParameter(updatedUser, "updatedUser");
        return new SingleJust<>(updatedUser);
    }
}
