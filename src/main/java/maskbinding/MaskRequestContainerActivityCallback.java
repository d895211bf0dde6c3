/*
 * Runs injection through the activity's context-aware callbacks: the held Hilt base of the mask
 * request container activity is injected as soon as its context becomes available.
 */
package maskbinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.fragment.mask.Hilt_MaskRequestContainerActivity;


public class MaskRequestContainerActivityCallback implements OnContextAvailableListener {
    public final Hilt_MaskRequestContainerActivity activity;

    public MaskRequestContainerActivityCallback(Hilt_MaskRequestContainerActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        // The context argument goes unused; this only triggers inject().
        this.activity.inject();
    }
}
