/*
 * Inflates a privacy policy screen and binds it in one step. inflate loads the layout without a
 * parent, looks up each required child by id in a fixed order, and binds the two included layouts
 * through ItemDescriptionBinding and ToolbarContentBinding as it reaches them. It constructs the
 * binding only when every lookup succeeded; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for a screen rooted at a LinearLayout, with a web view, its progress bar, an agreement
 * checkbox and two buttons. flEmptylayout is a nested ItemDescriptionBinding.
 */
public final class WebContentBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatCheckBox checkBoxRead;

    @NonNull
    public final ItemDescriptionBinding flEmptylayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView svPolicy;

    @NonNull
    public final WebView webViewPolicy;

    /**
     * btnCancel and btnContinue share a type, so their order in the call decides which button each
     * field refers to.
     */
    public WebContentBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue, @NonNull AppCompatCheckBox checkBoxRead, @NonNull ItemDescriptionBinding flEmptylayout, @NonNull ProgressBar progressBar, @NonNull ScrollView svPolicy, @NonNull ToolbarContentBinding includeToolbar,
                              @NonNull WebView webViewPolicy) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.checkBoxRead = checkBoxRead;
        this.flEmptylayout = flEmptylayout;
        this.progressBar = progressBar;
        this.svPolicy = svPolicy;
        this.webViewPolicy = webViewPolicy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; a missing child is reported by its id.
     */
    @NonNull
    public static WebContentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes in the XML produce no
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_privacy_policy, null, false);
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was missing.
        missingId: {
            id = R.id.btnCancel;
            // The lookup result is cast by assignment, so a view with this id but of another type
            // throws ClassCastException here.
            MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(root, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.checkBoxRead;
            AppCompatCheckBox checkBoxRead = ViewBindings.findChildViewById(root, id);
            if (checkBoxRead == null) {
                break missingId;
            }
            id = R.id.flEmptylayout;
            View flEmptylayout = ViewBindings.findChildViewById(root, id);
            if (flEmptylayout == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the sequence: a missing child inside
            // flEmptylayout throws from ItemDescriptionBinding.bind before progressBar, svPolicy,
            // toolbarContainer or webViewPolicy are checked.
            ItemDescriptionBinding binding_flEmptylayout = ItemDescriptionBinding.bind(flEmptylayout);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.svPolicy;
            ScrollView svPolicy = ViewBindings.findChildViewById(root, id);
            if (svPolicy == null) {
                break missingId;
            }
            id = R.id.toolbarContainer;
            View toolbarContainer = ViewBindings.findChildViewById(root, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Runs only after toolbarContainer itself was found; webViewPolicy is checked after
            // it.
            ToolbarContentBinding binding_toolbarContainer = ToolbarContentBinding.bind(toolbarContainer);
            id = R.id.webViewPolicy;
            WebView webViewPolicy = ViewBindings.findChildViewById(root, id);
            if (webViewPolicy == null) {
                break missingId;
            }
            // root must be a LinearLayout, or this cast throws ClassCastException even when every
            // child was found.
            return new WebContentBinding2((LinearLayout) root, btnCancel, btnContinue, checkBoxRead,
                    binding_flEmptylayout, progressBar, svPolicy, binding_toolbarContainer, webViewPolicy);
        }
        // Example: if both buttons are present but checkBoxRead is absent, id is
        // R.id.checkBoxRead, and the message ends with that id's package:type/entry name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
