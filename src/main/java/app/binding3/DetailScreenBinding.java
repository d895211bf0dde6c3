/*
 * Keeps typed handles to a scrollable screen of texts, three switch rows, click areas and a Group.
 * The constructor receives forty views after the root, all by position, and stores twenty of them
 * under the field names, besides the root. The others, including the barrier, icons and labels,
 * are not kept. getRoot() returns the ScrollView.
 */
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

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView addPassportButton;

    @NonNull
    public final TextView ageTextView;

    /**
     * bluetoothClickBox is a plain View taken from the divider argument. locationClickBox and
     * notificationsClickBox likewise come from separator and bottomDivider.
     */
    @NonNull
    public final View bluetoothClickBox;

    @NonNull
    public final TextView bluetoothDescription;

    /**
     * bluetoothSwitch comes from switchOne, locationSwitch from switchTwo and notificationSwitch
     * from switchThree. The icon and label passed next to each switch are not stored.
     */
    @NonNull
    public final SwitchCompat bluetoothSwitch;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final TextView deleteAccountButton;

    /**
     * groupPassport is a ConstraintLayout Group taken from the group argument. A Group applies its
     * visibility to every view it references, so changing it affects several views at once.
     */
    @NonNull
    public final Group groupPassport;

    @NonNull
    public final TextView healthTextView;

    @NonNull
    public final View locationClickBox;

    @NonNull
    public final SwitchCompat locationSwitch;

    @NonNull
    public final TextView logoutButton;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final View notificationsClickBox;

    @NonNull
    public final TextView notificationsDescription;

    @NonNull
    public final TextView registeredNumberTextView;

    @NonNull
    public final TextView sexTextView;

    @NonNull
    public final TextView updateInfoButton;

    @NonNull
    public final TextView updateNumberButton;

    /**
     * The fields do not follow the parameter names. For example, titleText becomes
     * addPassportButton, captionText becomes btnRegister and footerValue becomes sexTextView. Many
     * parameters share the TextView type, so reordering them compiles and silently moves views
     * between fields.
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
        this.addPassportButton = titleText;
        this.ageTextView = subtitleText;
        this.bluetoothClickBox = divider;
        this.bluetoothDescription = valueText;
        this.bluetoothSwitch = switchOne;
        this.btnRegister = captionText;
        this.deleteAccountButton = helperText;
        this.groupPassport = group;
        this.healthTextView = detailText;
        this.locationClickBox = separator;
        this.locationSwitch = switchTwo;
        this.logoutButton = infoText;
        this.nameTextView = noteText;
        this.notificationSwitch = switchThree;
        this.notificationsClickBox = bottomDivider;
        this.notificationsDescription = footerText;
        this.registeredNumberTextView = footerTitle;
        this.sexTextView = footerValue;
        // updateInfoButton and updateNumberButton come from warningText and errorText, the last
        // two TextViews before the barrier.
        this.updateInfoButton = warningText;
        this.updateNumberButton = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
