/*
 * Maps any Throwable to the User fixed at construction, so an error in a stream can be replaced by
 * that local user. Both kind branches do the same thing: check that the user and the error are
 * non-null and return the user.
 */
package app.callbacks;

import io.reactivex.functions.Function;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;

public final class LocalUserFallback implements Function {
    public final int kind;
    public final User localUser;

    @Override
    public final Object apply(Object obj) {
        User user;
        switch (kind) {
            case 0: {
                user = localUser;
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(localUser, "$localUser");
                // A null error makes this check throw before any value is returned.
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            }
            default: {
                user = localUser;
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(localUser, "$localUser");
                Intrinsics.checkNotNullParameter(it2, "it");
                break;
            }
        }
        // The same stored instance is returned on every call.
        return user;
    }

    public LocalUserFallback(User user, int i) {
        kind = i;
        localUser = user;
    }
}
