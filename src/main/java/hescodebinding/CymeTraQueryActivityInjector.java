/*
 * Runs injection through the activity's context-aware callbacks: the held Hilt base activity is
 * injected as soon as its context becomes available.
 */
package hescodebinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.cymetra.Hilt_CymeTraQueryActivity;


public class CymeTraQueryActivityInjector implements OnContextAvailableListener {
    public final Hilt_CymeTraQueryActivity activity;

    public CymeTraQueryActivityInjector(Hilt_CymeTraQueryActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        // The context argument goes unused; this only triggers the activity's inject().
        this.activity.inject();
    }
}
