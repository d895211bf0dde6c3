/*
 * Wraps a LinearLayout root and a SwitchMaterial toggle in final fields. The constructor stores
 * them as given, and getRoot returns the root typed as View.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchSettingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchEnabled;

    public SwitchSettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial switchEnabled, @NonNull LinearLayout layoutContent) {
        this.rootView = rootView;
        this.switchEnabled = switchEnabled;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
