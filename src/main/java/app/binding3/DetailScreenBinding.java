package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

/**
 * Of the 41 views passed in, only the root and twenty others are kept. Labels, icons, spaces,
 * footerDivider, warningDivider and the barrier are dropped.
 */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View separator;

    @NonNull
    public final SwitchCompat switchTwo;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final SwitchCompat switchThree;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final TextView errorText;

    /**
     * Arguments are positional, with long runs of TextView, so a swap compiles and binds the wrong
     * view. switchThreeLabel comes before switchThree, while the other two switches take their
     * label after the switch.
     */
    public DetailScreenBinding(@NonNull ScrollView rootView,
            @NonNull TextView titleLabel, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView subtitleLabel, @NonNull View topSpace, @NonNull View divider,
            @NonNull TextView valueText, @NonNull ImageView switchOneIcon, @NonNull SwitchCompat switchOne,
            @NonNull TextView switchOneLabel, @NonNull TextView captionText, @NonNull TextView helperText,
            @NonNull Group group, @NonNull TextView detailText, @NonNull TextView detailLabel,
            @NonNull View middleSpace, @NonNull View separator, @NonNull ImageView switchTwoIcon,
            @NonNull SwitchCompat switchTwo, @NonNull TextView switchTwoLabel, @NonNull TextView infoText,
            @NonNull TextView noteText, @NonNull TextView switchThreeLabel, @NonNull SwitchCompat switchThree,
            @NonNull View lowerSpace, @NonNull View bottomDivider, @NonNull TextView footerText,
            @NonNull ImageView footerIcon, @NonNull TextView footerLabel, @NonNull TextView footerTitleLabel,
            @NonNull TextView footerTitle, @NonNull TextView footerValueLabel, @NonNull View footerSpace,
            @NonNull View footerDivider, @NonNull TextView footerValue, @NonNull TextView warningLabel,
            @NonNull View warningDivider, @NonNull TextView warningText, @NonNull TextView errorText,
            @NonNull Barrier barrier) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.valueText = valueText;
        this.switchOne = switchOne;
        this.captionText = captionText;
        this.helperText = helperText;
        this.group = group;
        this.detailText = detailText;
        this.separator = separator;
        this.switchTwo = switchTwo;
        this.infoText = infoText;
        this.noteText = noteText;
        this.switchThree = switchThree;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        this.footerTitle = footerTitle;
        this.footerValue = footerValue;
        this.warningText = warningText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
