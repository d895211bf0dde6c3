/*
 * Holds the views of a panel rooted in a FrameLayout: a continue button, a content frame, two
 * settings-switch nested bindings, two LinearLayout sections, a tab layout, a search field and one
 * label. The constructor accepts fourteen arguments and stores ten. navProgress, statusText,
 * kiTextView and followSelectionLabel are required by the signature but cannot be reached
 * afterwards.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a FrameLayout. firstItem and secondItem are both SettingsSwitchBinding, so each
 * field must receive its own instance.
 */
public final class MainPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LinearLayout llForChildren;

  @NonNull
  public final TextView navTextView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SettingsSwitchBinding firstItem;

  @NonNull
  public final SettingsSwitchBinding secondItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout llForMe;

  /**
   * statusText is typed as a plain View, so any view class is accepted in that position.
   */
  public MainPanelBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ContentLoadingProgressBar navProgress,
      @NonNull View statusText, @NonNull FrameLayout contentFrame,
      @NonNull SettingsSwitchBinding firstItem, @NonNull SettingsSwitchBinding secondItem,
      @NonNull LinearLayout llForChildren, @NonNull LinearLayout llForMe,
      @NonNull TabLayout tabLayout, @NonNull EditText searchText,
      @NonNull TextView kiTextView, @NonNull TextView followSelectionLabel,
      @NonNull TextView gesLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.contentFrame = contentFrame;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.llForChildren = llForChildren;
    this.llForMe = llForMe;
    this.tabLayout = tabLayout;
    this.searchText = searchText;
    // navTextView takes the last argument, gesLabel; kiTextView and followSelectionLabel, also
    // TextViews just before it, are not stored, so a reordered call would still compile.
    this.navTextView = gesLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
