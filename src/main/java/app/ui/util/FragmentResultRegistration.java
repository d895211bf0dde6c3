package app.ui.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.z_2;

/**
 * Passes a fragment result to listener only when its key equals requestKey. A kind 0 owner is a
 * FragmentActivity, a kind 1 owner a Fragment.
 */
public final class FragmentResultRegistration implements z_2 {
	public final int kind;
	public final boolean clearResult;
	public final pi.l_2 listener;
	public final String requestKey;
	public final Object owner;

	@Override
	public final void d(String key, Bundle result) {
		switch (this.kind) {
			case 0:
				String activityKey = this.requestKey;
				pi.l_2 activityListener = this.listener;
				boolean clearActivityResult = this.clearResult;
				FragmentActivity activity = (FragmentActivity) this.owner;
				qi.i_2.e(activityKey, "$mRequestKey");
				qi.i_2.e(activityListener, "$onFragmentResultListener");
				qi.i_2.e(activity, "$this_setFragmentResultListener");
				qi.i_2.e(key, "key");
				qi.i_2.e(result, "result");
				// A result under any other key is dropped without calling the listener.
				if (qi.i_2.a(activityKey, key)) {
					activityListener.invoke(result);
					// When clearResult is set, the key goes to the activity's manager only after
					// the listener has returned.
					if (clearActivityResult) {
						activity.v().e(activityKey);
						return;
					}
					return;
				}
				return;
			default:
				String fragmentKey = this.requestKey;
				pi.l_2 fragmentListener = this.listener;
				boolean clearFragmentResult = this.clearResult;
				Fragment fragment = (Fragment) this.owner;
				qi.i_2.e(fragmentKey, "$mRequestKey");
				qi.i_2.e(fragmentListener, "$onFragmentResultListener");
				qi.i_2.e(fragment, "$this_setFragmentResultListener");
				qi.i_2.e(key, "key");
				qi.i_2.e(result, "result");
				if (qi.i_2.a(fragmentKey, key)) {
					fragmentListener.invoke(result);
					if (clearFragmentResult) {
						// Fragment owners go through getParentFragmentManager() rather than an
						// activity-level manager.
						fragment.getParentFragmentManager().e(fragmentKey);
						return;
					}
					return;
				}
				return;
		}
	}

	public FragmentResultRegistration(String requestKey, pi.l_2 listener, boolean clearResult, Fragment fragment) {
		this.kind = 1;
		this.requestKey = requestKey;
		this.listener = listener;
		this.clearResult = clearResult;
		this.owner = fragment;
	}

	public FragmentResultRegistration(String requestKey, pi.l_2 listener, boolean clearResult, FragmentActivity fragmentActivity) {
		this.kind = 0;
		this.requestKey = requestKey;
		this.listener = listener;
		this.clearResult = clearResult;
		this.owner = fragmentActivity;
	}
}
