/*
 * Groups a RecyclerView named list and an AppCompatTextView named txtNoAlarm under a
 * RoundedLinearLayout root. The constructor also receives a LinearLayout container, stores the
 * root, list and text view, and looks nothing up itself.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final RoundedLinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView txtNoAlarm;

  public EmptyListBinding(@NonNull RoundedLinearLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView list, @NonNull AppCompatTextView txtNoAlarm) {
    this.rootView = rootView;
    this.list = list;
    this.txtNoAlarm = txtNoAlarm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
