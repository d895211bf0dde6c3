/*
 * RxJava function with two behaviours chosen by the constructor. Given an ApiService, it maps a
 * network-availability Boolean to a Single of categories. Given an AuthenticationViewModel, it
 * maps a local User to the repository's credential stream. caseIndex picks the branch, and
 * receiver is cast to the matching type.
 */
package functions;

import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.valradex.api.ApiService;
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel;

import hes.SaveCredentialsFunction;
import kotlin.jvm.internal.Intrinsics;
import qrcode.SaveUserFunction;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ConditionalFunction implements Function<Object, SingleSource> {
    /**
     * Fixed by the constructor: 0 for ApiService and 1 for AuthenticationViewModel.
     */
    public final int caseIndex;
    public final Object receiver;

    @Override
    public final SingleSource apply(Object item) {
        switch (caseIndex) {
            case 0: {
                ApiService apiService = (ApiService) this.receiver;
                // The item must be a non-null Boolean, since it is unboxed in the condition.
                // firstOrError then turns either Observable into a Single of its first item,
                // failing if the source completes empty.
                Boolean hasNetwork = (Boolean) item;
                // With a network the categories come from the service, else from the cache.
                return (hasNetwork ? apiService.getCategory() : io.reactivex.Observable.just(apiService.getCacheService().getCategories())).firstOrError();
            }
            default: {
                AuthenticationViewModel authenticationViewModel = (AuthenticationViewModel) this.receiver;
                User localUser = (User) item;
                Intrinsics.checkNotNullParameter(authenticationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(localUser, "localUser");
                // Any error from the credentials stream is replaced with the value
                // SaveUserFunction builds from localUser. That value then goes through
                // SaveCredentialsFunction just like a normal emission.
                return authenticationViewModel.getRepository().getUserStreamWithCredentials().onErrorReturn(new SaveUserFunction(localUser))
                        .map(new SaveCredentialsFunction(authenticationViewModel));

            }
        }
    }

    public ConditionalFunction(ApiService apiService) {
        this.caseIndex = 0;
        this.receiver = apiService;
    }

    public ConditionalFunction(AuthenticationViewModel authenticationViewModel) {
        this.caseIndex = 1;
        this.receiver = authenticationViewModel;
    }

}
