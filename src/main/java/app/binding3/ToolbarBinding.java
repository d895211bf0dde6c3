/*
 * Holds a toolbar's back button, right-side button, middle image and title text. The constructor
 * drops the FrameLayout it receives, and getRoot() returns the root View.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton rightButton;

    @NonNull
    public final ImageView imageViewMiddle;

    @NonNull
    public final TextView titleText;

    /**
     * plusIcon becomes rightButton, logoView becomes imageViewMiddle and headerTxt becomes
     * titleText. The two image buttons share a type, so their order alone decides which one is the
     * back button.
     */
    public ToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton plusIcon, @NonNull ImageView logoView,
            @NonNull FrameLayout iconsLayout, @NonNull TextView headerTxt) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.rightButton = plusIcon;
        this.imageViewMiddle = logoView;
        this.titleText = headerTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
