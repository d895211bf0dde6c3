/*
 * Wraps one row layout: the constructor stores the root and five child views in final fields, and
 * getRoot() returns that root, which is the only call the ViewBinding contract requires.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView footerText;

    /**
     * The parameter names map to generic fields: rowIndexText to firstText, rowDateText to
     * secondText, rowQrImageView to iconView, rowQrLayout to container and rowStatusText to
     * footerText.
     */
    public DetailRowBinding(@NonNull View rootView, @NonNull TextView rowIndexText,
            @NonNull TextView rowDateText, @NonNull ImageView rowQrImageView,
            @NonNull RelativeLayout rowQrLayout, @NonNull TextView rowStatusText) {
        this.rootView = rootView;
        this.firstText = rowIndexText;
        this.secondText = rowDateText;
        this.iconView = rowQrImageView;
        this.container = rowQrLayout;
        this.footerText = rowStatusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
