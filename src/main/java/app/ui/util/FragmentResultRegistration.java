/*
 * Forwards a fragment result to a listener only when its key matches the stored request key, and
 * afterwards can clear the stored result so it is not delivered again. Kind 0 wraps an activity
 * and clears the result through its support FragmentManager. Kind 1 wraps a fragment and clears it
 * through its parent FragmentManager.
 */
package app.ui.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultRegistration implements FragmentResultListener {
	public final int kind;
	/**
	 * When true, the result is removed from the manager after delivery; when false, it stays
	 * stored.
	 */
	public final boolean clearResult;
	public final Function1 listener;
	public final String requestKey;
	public final Object owner;

	@Override
	public final void onFragmentResult(String key, Bundle result) {
		switch (this.kind) {
			case 0:
				String activityKey = this.requestKey;
				Function1 activityListener = this.listener;
				boolean clearActivityResult = this.clearResult;
				FragmentActivity activity = (FragmentActivity) this.owner;
				Intrinsics.checkNotNullParameter(activityKey, "$mRequestKey");
				Intrinsics.checkNotNullParameter(activityListener, "$onFragmentResultListener");
				Intrinsics.checkNotNullParameter(activity, "$this_setFragmentResultListener");
				Intrinsics.checkNotNullParameter(key, "key");
				Intrinsics.checkNotNullParameter(result, "result");
				// A result under a different key is dropped without calling the listener; for
				// example, key "b" is ignored when the request key is "a".
				if (Intrinsics.areEqual(activityKey, key)) {
					activityListener.invoke(result);
					if (clearActivityResult) {
						// Clearing happens after the listener has run, so the listener still
						// receives the result. clearFragmentResult removes only the stored result
						// for this key and leaves this listener registered.
						activity.getSupportFragmentManager().clearFragmentResult(activityKey);
						return;
					}
					return;
				}
				return;
			default:
				String fragmentKey = this.requestKey;
				Function1 fragmentListener = this.listener;
				boolean clearFragmentResult = this.clearResult;
				Fragment fragment = (Fragment) this.owner;
				Intrinsics.checkNotNullParameter(fragmentKey, "$mRequestKey");
				Intrinsics.checkNotNullParameter(fragmentListener, "$onFragmentResultListener");
				Intrinsics.checkNotNullParameter(fragment, "$this_setFragmentResultListener");
				Intrinsics.checkNotNullParameter(key, "key");
				Intrinsics.checkNotNullParameter(result, "result");
				if (Intrinsics.areEqual(fragmentKey, key)) {
					fragmentListener.invoke(result);
					if (clearFragmentResult) {
						fragment.getParentFragmentManager().clearFragmentResult(fragmentKey);
						return;
					}
					return;
				}
				return;
		}
	}

	/**
	 * The fragment constructor sets kind 1 and the activity constructor sets kind 0, and the kind
	 * decides how owner is cast.
	 */
	public FragmentResultRegistration(String requestKey, Function1 listener, boolean clearResult, Fragment fragment) {
		this.kind = 1;
		this.requestKey = requestKey;
		this.listener = listener;
		this.clearResult = clearResult;
		this.owner = fragment;
	}

	public FragmentResultRegistration(String requestKey, Function1 listener, boolean clearResult, FragmentActivity fragmentActivity) {
		this.kind = 0;
		this.requestKey = requestKey;
		this.listener = listener;
		this.clearResult = clearResult;
		this.owner = fragmentActivity;
	}
}
