/*
 * Adapts a Kotlin function to a LiveData Observer and passes each new value on. Kind 0 forwards
 * the value as it is. Any other kind first casts it to ResultEvent, so a value of another type
 * throws ClassCastException.
 */
package app.ui.util;

import androidx.lifecycle.Observer;

import app.event.ResultEvent;
import app.ui.arch.BaseArchFragment;

public final class ObserverCallback implements Observer<Object> {
	public final int kind;
	public final kotlin.jvm.functions.Function1 callback;

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0:
				kotlin.jvm.functions.Function1 body = this.callback;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "$body");
				body.invoke(obj);
				return;
			default:
				kotlin.jvm.functions.Function1 resultCallback = this.callback;
				ResultEvent resource = (ResultEvent) obj;
				int defaultCode = BaseArchFragment.DEFAULT_CODE;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
				resultCallback.invoke(resource);
				return;
		}
	}

	/**
	 * Uses kind 0, the plain pass-through.
	 */
	public ObserverCallback(kotlin.jvm.functions.Function1 callback) {
		this(callback, 0);
	}

	public ObserverCallback(kotlin.jvm.functions.Function1 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}
}
