package app.ui.util;

import androidx.lifecycle.x_2;

import app.model.ResultEvent;
import app.ui.arch.BaseArchFragment;

/**
 * Kind 0 forwards any value unchanged. Other kinds cast it to ResultEvent first, so a value of
 * another type throws ClassCastException.
 */
public final class ObserverCallback implements x_2 {
	public final int kind;
	public final pi.l_2 callback;

	@Override
	public final void i(Object obj) {
		switch (this.kind) {
			case 0:
				pi.l_2 body = this.callback;
				qi.i_2.e(body, "$body");
				body.invoke(obj);
				return;
			default:
				pi.l_2 resultCallback = this.callback;
				ResultEvent resource = (ResultEvent) obj;
				int defaultCode = BaseArchFragment.DEFAULT_CODE;
				qi.i_2.e(resultCallback, "$tmp0");
				resultCallback.invoke(resource);
				return;
		}
	}

	public ObserverCallback(pi.l_2 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}
}
