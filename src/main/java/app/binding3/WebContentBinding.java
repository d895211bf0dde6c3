package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one web content layout. Every field is set once in the constructor and never
 * changes afterward.
 */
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
    /**
     * Both included layouts come in already bound as their own binding objects. The layout root
     * must be the first argument.
     */
    public WebContentBinding(@NonNull ConstraintLayout root, @NonNull ItemDescriptionBinding toolbarLayout, @NonNull MaterialButton button, @NonNull ProgressBar progressBar, @NonNull NavbarBinding toolbarInclude, @NonNull WebView webView) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.button = button;
        this.progressBar = progressBar;
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }
    /**
     * b() returns the outer ConstraintLayout, the same object as root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
