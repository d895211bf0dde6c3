/*
 * Holds a share MaterialButton, a QR image and a title text view under a LinearLayout root; the
 * constructor stores them in final fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public final class ShareButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonShare;

    @NonNull
    public final AppCompatImageView imageQr;

    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * Parameter and field names differ: imageQR goes into imageQr and textHeader goes into
     * textTitle, so match arguments by position, not by name.
     */
    public ShareButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonShare, @NonNull AppCompatImageView imageQR, @NonNull AppCompatTextView textHeader) {
        this.rootView = rootView;
        this.buttonShare = buttonShare;
        this.imageQr = imageQR;
        this.textTitle = textHeader;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
