package app.callbacks;

import bh.q_2;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;
import app.rx.functions.g_2;

public final class UserMapper implements g_2 {
    public static final UserMapper INSTANCE = new UserMapper();

    @Override
    public final Object a(Object obj) {
        // Wraps the updated user in a new q_2. The class holds no state.
        User updatedUser = (User) obj;
        Intrinsics.checkNotNullParameter(updatedUser, "updatedUser");
        return new q_2<>(updatedUser);
    }
}
