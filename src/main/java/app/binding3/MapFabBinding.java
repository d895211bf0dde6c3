/*
 * Exposes a map screen's two icons, its search box and three floating action buttons through final
 * fields. The constructor copies selected arguments into those fields. getRoot returns the
 * ConstraintLayout that holds them.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView;

import androidx.viewbinding.ViewBinding;

public final class MapFabBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final ImageView leftIcon;
	@NonNull public final ImageView rightIcon;
	@NonNull public final FloatingActionButton fabFirst;
	@NonNull public final FloatingActionButton fabSecond;
	@NonNull public final AppCompatAutoCompleteTextView searchInput;
	@NonNull public final FloatingActionButton fabThird;

	public MapFabBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
			@NonNull ImageView root2,
			@NonNull EmptyBinding barrier, @NonNull HesMapView map,
			@NonNull FloatingActionButton fab3, @NonNull FloatingActionButton fab2,
			@NonNull AppCompatAutoCompleteTextView searchbarInput,
			@NonNull FloatingActionButton fab1) {
		this.root = root;
		this.leftIcon = icon;
		// rightIcon is set from the ImageView argument named root2, not from the layout root.
		this.rightIcon = root2;
		// The buttons are paired in reverse of their argument names: fabFirst gets fab3, fabSecond
		// gets fab2 and fabThird gets fab1.
		this.fabFirst = fab3;
		this.fabSecond = fab2;
		this.searchInput = searchbarInput;
		this.fabThird = fab1;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
