/*
 * Holds a web page screen's toolbar binding, progress bar and WebView. getRoot returns the
 * ConstraintLayout around them.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final ItemDescriptionBinding toolbar;
	@NonNull public final ProgressBar progress;
	@NonNull public final WebView webView;

	public WebViewBinding(@NonNull ConstraintLayout root,
			@NonNull ItemDescriptionBinding includedToolbar,
			@NonNull ProgressBar progressWebview, @NonNull ToolbarContentBinding toolbarContainerBinding,
			@NonNull WebView root2) {
		this.root = root;
		this.toolbar = includedToolbar;
		this.progress = progressWebview;
		// webView is set from the argument named root2, which is typed WebView.
		this.webView = root2;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
