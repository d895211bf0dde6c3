package app.ui.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

import com.caldetra.guvenlekal.data.model.DialogContent;

/**
 * Both branches perform identical steps, so kind does not change behaviour.
 */
public final class FragmentDialogResultListener implements z_2 {
	public final int kind;
	public final pi.l_2 callback;
	public final DialogContent dialogContent;
	public final FragmentManager fragmentManager;

	@Override
	public final void d(String requestKey, Bundle bundle) {
		switch (this.kind) {
			case 0:
				FragmentManager fm = this.fragmentManager;
				pi.l_2 it = this.callback;
				DialogContent dialogContent = this.dialogContent;
				qi.i_2.e(fm, "$fm");
				qi.i_2.e(it, "$it");
				qi.i_2.e(dialogContent, "$dialogContent");
				qi.i_2.e(requestKey, "requestKey");
				qi.i_2.e(bundle, "$noName_1");
				// The bundle contents are ignored. Only a result arriving for requestKey triggers
				// the callback with the stored dialogContent.
				fm.f(requestKey);
				it.invoke(dialogContent);
				return;
			default:
				FragmentManager manager = this.fragmentManager;
				pi.l_2 listener = this.callback;
				DialogContent content = this.dialogContent;
				qi.i_2.e(manager, "$fm");
				qi.i_2.e(listener, "$it");
				qi.i_2.e(content, "$dialogContent");
				qi.i_2.e(requestKey, "requestKey");
				qi.i_2.e(bundle, "$noName_1");
				manager.f(requestKey);
				listener.invoke(content);
				return;
		}
	}

	public FragmentDialogResultListener(FragmentManager fragmentManager, pi.l_2 callback, DialogContent dialogContent, int kind) {
		this.kind = kind;
		this.fragmentManager = fragmentManager;
		this.callback = callback;
		this.dialogContent = dialogContent;
	}
}
