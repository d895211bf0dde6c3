/*
 * Holds a LinearLayout screen with an add button, a GenericRecyclerView list, and title and
 * subtitle texts; the toolbar include passed in is not kept.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPregnantWomanButton;

  @NonNull
  public final GenericRecyclerView list;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The last two arguments are stored crosswise to their order: descTextView, listed first,
   * becomes subtitleText, and titleTextView becomes titleText.
   */
  public ListScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addPregnantWomanButton, @NonNull GenericRecyclerView list,
      @NonNull ToolbarContentBinding includeToolbar, @NonNull AppCompatTextView descTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.addPregnantWomanButton = addPregnantWomanButton;
    this.list = list;
    this.titleText = titleTextView;
    this.subtitleText = descTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
