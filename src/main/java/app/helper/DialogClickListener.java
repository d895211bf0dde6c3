/*
 * A single dialog click listener whose action is fixed by the constructor that built it. The type
 * field selects one of three actions: requesting fine and background location permissions,
 * advancing an onboarding pager by one page, or finishing the report activity. target holds the
 * object that the chosen action works on, and it is cast back to its real type on each click.
 */
package app.helper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import app.binding3.OnboardingPagerBinding;
import androidx.core.app.ActivityCompat;

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs
    public final int type;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0: {
                Activity activity = (Activity) this.target;
                // The permission result comes back to the activity's permission callback under
                // request code 99.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, 99);
                return;
            }
            case 1: {
                OnboardingPagerBinding binding = (OnboardingPagerBinding) this.target;
                ViewPager viewPager = binding.viewPager;
                // Moves forward one page from the current one, for example from page 2 to page 3.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            }
            // Only the ReportBreachActivity constructor sets type 2, so this cast matches what was
            // stored.
            default: {
                Activity activity = (ReportBreachActivity) this.target;
                activity.finish();
                return;
            }
        }
    }

    public DialogClickListener(Activity activity) {
        type = 0;
        this.target = activity;
    }

    public DialogClickListener(ReportBreachActivity activity) {
        type = 2;
        this.target = activity;
    }

    public DialogClickListener(OnboardingPagerBinding binding) {
        type = 1;
        this.target = binding;
    }
}
