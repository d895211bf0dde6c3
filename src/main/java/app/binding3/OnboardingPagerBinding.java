/*
 * Gives callers a LinearLayout root, a next MaterialButton and a CustomViewPager through final
 * fields. The constructor stores the given views without lookups or checks, and getRoot returns
 * the root.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.pageindicator.PageIndicatorView;
import com.caldetra.guvenlekal.ui.view.CustomViewPager;

public final class OnboardingPagerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton buttonNext;
    @NonNull
    public final CustomViewPager viewPager;

    public OnboardingPagerBinding(@NonNull LinearLayout rootView,
                                  @NonNull MaterialButton buttonNext,
                                  @NonNull PageIndicatorView pageIndicator,
                                  @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
