/*
 * Gives an onboarding screen typed access to its pager, skip button, title, image and content
 * group. The constructor takes a long list of views plus a nested toolbar binding and keeps six of
 * them in final fields. getRoot returns the outer LinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pageindicator.PageIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
	@NonNull public final LinearLayout root;
	@NonNull public final ViewPager pager;
	@NonNull public final MaterialButton skipButton;
	@NonNull public final TextView titleText;
	@NonNull public final ImageView pageImage;
	@NonNull public final Group contentGroup;

	public OnboardingBinding(@NonNull LinearLayout buyerUser, @NonNull ViewPager body,
			@NonNull TextView next, @NonNull MaterialCardView pager,
			@NonNull ConstraintLayout buttonsContainer, @NonNull LinearLayout skipNext,
			@NonNull MaterialButton skipButton1, @NonNull TextView skipButton,
			@NonNull TextView skip, @NonNull TextView buyer, @NonNull TextView sellerUser,
			@NonNull PageIndicatorView buyerDescription, @NonNull View sellerDescription,
			@NonNull View description, @NonNull View indicator, @NonNull View buttons1,
			@NonNull View buttons,
			@NonNull View nextButton, @NonNull View offset,
			@NonNull View pagerBody,
			@NonNull ToolbarContentBinding toolbarContainerBinding,
			@NonNull MaterialCardView title, @NonNull ImageView toolbar,
			@NonNull Group groupContainer, @NonNull TextView titleText1) {
		// root comes from the first argument, buyerUser, which is the LinearLayout that getRoot
		// returns.
		this.root = buyerUser;
		this.pager = body;
		// skipButton is the MaterialButton skipButton1, while titleText is the TextView named
		// skipButton. pageImage is the ImageView named toolbar. Callers must keep the argument
		// order to get these pairings.
		this.skipButton = skipButton1;
		this.titleText = skipButton;
		this.pageImage = toolbar;
		// contentGroup is a ConstraintLayout Group, so setting its visibility changes every view
		// it references.
		this.contentGroup = groupContainer;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
