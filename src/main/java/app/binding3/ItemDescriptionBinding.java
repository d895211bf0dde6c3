/*
 * Binds an already inflated FrameLayout by finding four required children by id, and fails fast if
 * any is absent. bind is the entry point: it looks the children up in a fixed order, builds the
 * binding only when all four are found, and otherwise throws an exception that names the first
 * missing id.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import tr.gov.saglik.hayatevesigar.R;

public final class ItemDescriptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemDescriptionBinding(@NonNull FrameLayout rootView, @NonNull TextView Description,
                                  @NonNull ImageView Icon, @NonNull TextView Title, @NonNull Guideline guidelineVerticalCenter) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDescriptionBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null it still holds that
        // view's id for the message below.
        int id;
        id = R.id.Description;
        TextView Description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.Description);
        if (Description != null) {
            id = R.id.Icon;
            ImageView Icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.Icon);
            if (Icon != null) {
                id = R.id.Title;
                TextView Title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.Title);
                if (Title != null) {
                    id = R.id.guidelineVerticalCenter;
                    Guideline guidelineVerticalCenter = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guidelineVerticalCenter);
                    if (guidelineVerticalCenter != null) {
                        // rootView must be a FrameLayout; any other root type throws
                        // ClassCastException here, even after all four children were found.
                        return new ItemDescriptionBinding((FrameLayout) rootView, Description, Icon, Title, guidelineVerticalCenter);
                    }
                }
            }
        }
        // Example: if Description is found but Icon is absent, id is left as R.id.Icon, so the
        // message ends with that id's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
