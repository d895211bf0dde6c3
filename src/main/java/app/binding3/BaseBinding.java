/*
 * Abstract data binding base that holds three bindable variables, two untyped values and a
 * LifecycleOwner, which subclasses fill in from setVariable.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public abstract class BaseBinding extends ViewDataBinding {

    @Bindable
    public Object dataValue;
    @Bindable
    public Object extraValue;
    @Bindable
    public LifecycleOwner lifecycleOwner;

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
