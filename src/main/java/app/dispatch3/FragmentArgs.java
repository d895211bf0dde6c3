/*
 * Wraps the given QA status in a new bundle under the given key and sets that bundle as the result
 * fragment's arguments.
 */
package app.dispatch3;

import android.os.Bundle;

import app.qa.fragment.QaResultFragment;

import com.caldetra.guvenlekal.ui.fragment.qa.QaStatus;

public final class FragmentArgs {
    public static void attachArgument(String str, QaStatus qaStatus, QaResultFragment qaResultFragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(str, qaStatus);
        qaResultFragment.setArguments(bundle);
    }
}
