/*
 * Inflates and binds a web page screen on a ConstraintLayout root holding a WebView, a progress
 * bar, a button and two included layouts. One included layout is bound as ItemDescriptionBinding
 * and the other as a NavbarBinding toolbar. bind looks up each child in order, binds the included
 * layouts through their own bind methods, and throws NullPointerException naming the first id not
 * found. inflate creates the layout without a parent and hands it to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.saglik.hayatevesigar.R;

public final class WebContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ItemDescriptionBinding toolbarLayout;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NavbarBinding toolbarInclude;
    @NonNull
    public final WebView webView;
    public WebContentBinding(@NonNull ConstraintLayout root, @NonNull ItemDescriptionBinding toolbarLayout, @NonNull MaterialButton button, @NonNull ProgressBar progressBar, @NonNull NavbarBinding toolbarInclude, @NonNull WebView webView) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.button = button;
        this.progressBar = progressBar;
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters on the layout's root tag are not applied and the
        // view is not attached, so the caller adds getRoot to a window or container.
        return bind(inflater.inflate(R.layout.activity_web_view, null, false));
    }

    @NonNull
    public static WebContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Included layouts are found by their include id and then bound by their own binding
            // class before the next lookup runs.
            ItemDescriptionBinding toolbarLayoutBinding = ItemDescriptionBinding.bind(toolbarLayout);

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // NavbarBinding.bind requires the included view to be a Toolbar containing
            // navbarTitle; its own NullPointerException or ClassCastException passes through this
            // method unchanged.
            NavbarBinding toolbarInclude = NavbarBinding.bind(toolbar);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new WebContentBinding((ConstraintLayout) rootView, toolbarLayoutBinding, button,
                    progressBar, toolbarInclude, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
