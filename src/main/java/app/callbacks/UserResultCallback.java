/*
 * Publishes results of RxJava calls to one MutableLiveData, and the kind from the constructor
 * picks what is posted. As a BiConsumer, kind 0 posts a BleSummary and every other kind posts
 * whether the error was null; as a Consumer, kinds other than 2 post a success flag.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;
import com.caldetra.guvenlekal.data.model.BleSummary;
import com.caldetra.guvenlekal.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public final class UserResultCallback implements BiConsumer<Object, Object>, Consumer<Object> {
    public final int kind;
    public final MutableLiveData result;

    public UserResultCallback(MutableLiveData result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    /**
     * Kind 2: the breach list of the view model; accept(Object) posts the list itself.
     */
    public UserResultCallback(com.caldetra.guvenlekal.viewmodel.BreachViewModel viewModel) {
        this(viewModel.getBreaches(), 2);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                BleSummary summary = (BleSummary) obj;
                Throwable error = (Throwable) obj2;
                MutableLiveData result = this.result;
                Intrinsics.checkNotNullParameter(result, "$result");
                // The summary is posted regardless of the error, so a failed call can post null.
                result.postValue(summary);
                return;
            default:
                User user = (User) obj;
                Throwable error1 = (Throwable) obj2;
                MutableLiveData result2 = this.result;
                Intrinsics.checkNotNullParameter(result2, "$result");
                // The User itself is not published; true means the call finished without an error.
                result2.postValue(error1 == null);
        }
    }


    @Override
    public void accept(Object obj) {
        if (this.kind == 2) {
            this.result.postValue(obj);
            return;
        }
        // Kinds other than 2 read the argument as a throwable: null posts true and an error posts
        // false.
        MutableLiveData result = this.result;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(result, "$result");
        result.postValue(error == null);
    }
}
