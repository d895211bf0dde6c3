/*
 * Exposes a title layout's container and two text views through final fields, paired with
 * arguments by position. getRoot returns the ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final LinearLayout container;
	@NonNull public final TextView titleText;
	@NonNull public final AppCompatTextView subtitleText;

	public TitleBinding(@NonNull ConstraintLayout root,
			@NonNull LinearLayout root2,
			@NonNull ToolbarContentBinding toolbarContainerBinding,
			@NonNull TextView subTitle, @NonNull TextView root3,
			@NonNull AppCompatTextView guideline, @NonNull AppCompatTextView divider,
			@NonNull TextView contentGroup) {
		this.root = root;
		this.container = root2;
		// titleText comes from the TextView root3, and subtitleText from the AppCompatTextView
		// guideline.
		this.titleText = root3;
		this.subtitleText = guideline;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
