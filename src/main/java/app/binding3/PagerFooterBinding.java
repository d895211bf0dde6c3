/*
 * Holds a footer layout's progress bar, two texts, action button, group and footer text for direct
 * access. The constructor maps arguments to fields by position, and getRoot returns the
 * ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class PagerFooterBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final ProgressBar progress;
	@NonNull public final TextView title;
	@NonNull public final TextView subtitle;
	@NonNull public final MaterialButton actionButton;
	@NonNull public final Group group;
	@NonNull public final AppCompatTextView footerText;

	public PagerFooterBinding(@NonNull ConstraintLayout root,
			@NonNull Guideline guideline, @NonNull ProgressBar progressbar,
			@NonNull TextView infoText1,
			@NonNull TextView buttonMore, @NonNull MaterialButton infoText2,
			@NonNull Group buttonsContainer, @NonNull AppCompatTextView infoText) {
		this.root = root;
		this.progress = progressbar;
		// title and subtitle come from infoText1 and buttonMore. actionButton comes from the
		// MaterialButton infoText2, and footerText from the AppCompatTextView infoText.
		this.title = infoText1;
		this.subtitle = buttonMore;
		this.actionButton = infoText2;
		// group is a ConstraintLayout Group, so changing its visibility affects each view it
		// references.
		this.group = buttonsContainer;
		this.footerText = infoText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
