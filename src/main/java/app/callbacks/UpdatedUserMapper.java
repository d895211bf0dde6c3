package app.callbacks;

import app.rx.functions.ThrowingFunction;
import com.caldetra.guvenlekal.data.model.user.User;
import runtime.NullChecks;
import sources.ValueSource;

public final class UpdatedUserMapper implements ThrowingFunction {
    public static final UpdatedUserMapper INSTANCE = new UpdatedUserMapper();

    /**
     * The updated User is wrapped in a ValueSource. A null user is rejected by the check.
     */
    @Override
    public final Object apply(Object obj) {
        User updatedUser = (User) obj;
        NullChecks.checkParameter(updatedUser, "updatedUser");
        return new ValueSource<>(updatedUser);
    }
}
