package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a screen rooted at a LinearLayout, with a web view, its progress bar, an agreement
 * checkbox and two buttons. includedHeader is a nested ItemDescriptionBinding.
 */
public final class WebContentBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonOk;

    @NonNull
    public final AppCompatCheckBox checkBoxAgree;

    @NonNull
    public final ItemDescriptionBinding includedHeader;

    @NonNull
    public final ProgressBar progressWebView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final WebView webView;

    /**
     * buttonCancel and buttonOk share a type, so their order in the call decides which button each
     * field refers to.
     */
    public WebContentBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOk, @NonNull AppCompatCheckBox checkBoxAgree, @NonNull ItemDescriptionBinding includedHeader, @NonNull ProgressBar progressWebView, @NonNull ScrollView scrollView, @NonNull ToolbarContentBinding includeToolbar,
                              @NonNull WebView webView) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.checkBoxAgree = checkBoxAgree;
        this.includedHeader = includedHeader;
        this.progressWebView = progressWebView;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
