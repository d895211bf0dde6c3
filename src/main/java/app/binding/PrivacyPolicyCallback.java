/*
 * Context-available listener that calls the privacy policy activity's inject method once the
 * activity has a context, so injection happens during the activity's creation.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_PrivacyPolicyActivity;

public class PrivacyPolicyCallback implements OnContextAvailableListener {
    public final Hilt_PrivacyPolicyActivity activity;

    public PrivacyPolicyCallback(Hilt_PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
