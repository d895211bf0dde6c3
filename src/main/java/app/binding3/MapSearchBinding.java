/*
 * Binding for a map screen laid out in a ConstraintLayout with a marker image, a HesMapView, a
 * selection button and an autocomplete search bar. Arguments are stored by position, so the
 * ImageView becomes customMarker, the MaterialButton becomes selectLocationBtn and the
 * autocomplete field becomes tileMapSearchBar. getRoot returns the ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView;

import androidx.viewbinding.ViewBinding;

public final class MapSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView customMarker;
    @NonNull
    public final MaterialButton selectLocationBtn;
    @NonNull
    public final AppCompatAutoCompleteTextView tileMapSearchBar;
    public MapSearchBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull HesMapView mapView, @NonNull MaterialButton button, @NonNull AppCompatAutoCompleteTextView autoCompleteText) {
        this.root = root;
        this.customMarker = imageView;
        this.selectLocationBtn = button;
        this.tileMapSearchBar = autoCompleteText;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
