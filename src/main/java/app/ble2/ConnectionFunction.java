/*
 * Picks one of four behaviours according to which constructor built it: kind records the case and
 * source keeps the constructor argument, which apply casts back. Cases 0 and 1 ignore the input
 * and yield the stored connection or an Observable of the stored send data. RequestMtuFunction
 * maps an MTU reply through case 0 to get the connection back. Cases 2 and 3 take the user stream
 * from the view model's repository and combine it with the input.
 */
package app.ble2;


import com.polidea.rxandroidble2.RxBleConnection;
import com.caldetra.guvenlekal.data.model.qa.QAResult;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.valradex.qr.QRService;
import com.caldetra.guvenlekal.valradex.qr.ServerSendData;
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel;
import com.caldetra.guvenlekal.viewmodel.QAViewModel;

import app.callbacks.LocalUserFallback;
import app.callbacks.UserMapper;

import functions.MultiCaseFunction;

import retrofit2.Response;

import io.reactivex.functions.Function;

/**
 * A function whose work depends on what it was built with: it returns the given
 * {@link com.polidea.rxandroidble2.RxBleConnection}, wraps a server response for the given send
 * data, or chains the repository loading of the given view model.
 */
public final class ConnectionFunction implements Function<Object, Object> {
    /**
     * Its runtime type must match kind, or the cast in apply throws ClassCastException.
     */
    public final Object source;
    public final int kind;

    public ConnectionFunction(RxBleConnection rxBleConnection) {
        this.kind = 0;
        this.source = rxBleConnection;
    }

    public ConnectionFunction(ServerSendData postRequestBody) {
        this.kind = 1;
        this.source = postRequestBody;
    }

    public ConnectionFunction(DashboardViewModel viewModel) {
        this.kind = 2;
        this.source = viewModel;
    }

    public ConnectionFunction(QAViewModel viewModel) {
        this.kind = 3;
        this.source = viewModel;
    }

    @Override
    public final Object apply(Object object) {
        // Only the four constructors set kind, so kind 3 is the only value that reaches default.
        switch (kind) {
            case 0: {
                RxBleConnection $rxBleConnection = (RxBleConnection) source;
                return $rxBleConnection;
            }
            case 1: {
                ServerSendData sendData = (ServerSendData) source;
                return io.reactivex.Observable.just(sendData);
            }
            // The input must be a User; it builds the fallback that onErrorReturn uses when the
            // credential stream fails, and the result is then flat-mapped by UserMapper.
            case 2: {
                DashboardViewModel $viewmodel = (DashboardViewModel) source;
                User localUser = (User) object;
                io.reactivex.Single source = $viewmodel.getRepository().getUserStreamWithCredentials().onErrorReturn(new LocalUserFallback(localUser, 1)).flatMap(UserMapper.INSTANCE);
                return source;
            }
            // The input must be a QAResult; each emitted user is mapped through a
            // MultiCaseFunction built from it.
            default: {
                QAViewModel vm = (QAViewModel) source;
                QAResult qaResult = (QAResult) object;
                io.reactivex.Single src = vm.getRepository().getUserStreamWithCredentials().map(new MultiCaseFunction(qaResult));
                return src;
            }
        }
    }
}
