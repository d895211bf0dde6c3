/*
 * Reacts once to a fragment result for a dialog. On the first result for its request key, it
 * removes its own registration from the FragmentManager and passes the stored DialogContent to the
 * callback, ignoring the Bundle. Both kind values run the same steps, so the kind passed in does
 * not change the outcome.
 */
package app.ui.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.caldetra.guvenlekal.data.model.DialogContent;

public final class FragmentDialogResultListener implements FragmentResultListener {
	public final int kind;
	public final Function1 callback;
	public final DialogContent dialogContent;
	public final FragmentManager fragmentManager;

	@Override
	public final void onFragmentResult(String requestKey, Bundle bundle) {
		switch (this.kind) {
			case 0:
				FragmentManager fm = this.fragmentManager;
				Function1 it = this.callback;
				DialogContent dialogContent = this.dialogContent;
				Intrinsics.checkNotNullParameter(fm, "$fm");
				Intrinsics.checkNotNullParameter(it, "$it");
				Intrinsics.checkNotNullParameter(dialogContent, "$dialogContent");
				Intrinsics.checkNotNullParameter(requestKey, "requestKey");
				Intrinsics.checkNotNullParameter(bundle, "$noName_1");
				// The listener is cleared before the callback is invoked, which makes it one-shot:
				// a later result under the same key is not delivered here, even one that the
				// callback itself sets.
				fm.clearFragmentResultListener(requestKey);
				it.invoke(dialogContent);
				return;
			default:
				FragmentManager manager = this.fragmentManager;
				Function1 listener = this.callback;
				DialogContent content = this.dialogContent;
				Intrinsics.checkNotNullParameter(manager, "$fm");
				Intrinsics.checkNotNullParameter(listener, "$it");
				Intrinsics.checkNotNullParameter(content, "$dialogContent");
				Intrinsics.checkNotNullParameter(requestKey, "requestKey");
				Intrinsics.checkNotNullParameter(bundle, "$noName_1");
				manager.clearFragmentResultListener(requestKey);
				listener.invoke(content);
				return;
		}
	}

	/**
	 * All four references are required, because onFragmentResult null-checks each of them and
	 * throws if any is missing.
	 */
	public FragmentDialogResultListener(FragmentManager fragmentManager, Function1 callback, DialogContent dialogContent, int kind) {
		this.kind = kind;
		this.fragmentManager = fragmentManager;
		this.callback = callback;
		this.dialogContent = dialogContent;
	}
}
