package app.callbacks;

import io.reactivex.functions.Function;
import com.caldetra.guvenlekal.data.model.user.User;
import runtime.NullChecks;
import sources.ValueSource;

public final class UpdatedUserMapper implements Function {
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
