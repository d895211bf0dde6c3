/*
 * Holds a ComponentDelegate, created once in the constructor from the given indicator parameters
 * and page-change listener, and exposes it as a public field.
 */
package wrapper;

import androidx.annotation.NonNull;

import indicator.ComponentDelegate;
import indicator.PageEvents;
import indicatorconfig.IndicatorParams;

public class ComponentWrapper {
    public ComponentDelegate delegate;

    public ComponentWrapper(@NonNull IndicatorParams params,
                            @NonNull PageEvents.PageChangeListener listener) {
        delegate = new ComponentDelegate(params, listener);
    }

}
