/*
 * Inflates a layout and turns seven required children into typed references, keeping four of them:
 * the root ConstraintLayout, two floating action buttons and a MaterialButton. inflate looks the
 * child ids up in a fixed order inside a labeled block. The first lookup that returns null breaks
 * out, and the method throws with that id's resource name. Otherwise it hands every view to the
 * constructor, which stores only addFab, editFab and evaluateButton, so the four TextViews must
 * exist in the layout but cannot be reached afterwards.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final MaterialButton flowButton;

  public ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull TextView duplicateButton,
      @NonNull FloatingActionButton editFab, @NonNull TextView editTextView,
      @NonNull TextView evaluateTextView, @NonNull MaterialButton evaluateButton,
      @NonNull TextView flowTextView) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.editFab = editFab;
    // flowButton is filled from the evaluateButton argument, since no parameter is named
    // flowButton.
    this.flowButton = evaluateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the returned view as the inflated root
    // rather than the parent, which the cast to ConstraintLayout at the end relies on.
    View rootView = inflater.inflate(R.layout.fragment_qa_count_down, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(rootView);
    }
    // id is overwritten before each lookup, so after a break it holds the id that was not found; a
    // layout lacking editFab passes addFab and duplicateButton, then breaks with id equal to
    // R.id.editFab.
    int id;
    missingId: {
      id = R.id.addFab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }
      id = R.id.duplicateButton;
      TextView duplicateButton = ViewBindings.findChildViewById(rootView, id);
      if (duplicateButton == null) {
        break missingId;
      }
      id = R.id.editFab;
      FloatingActionButton editFab = ViewBindings.findChildViewById(rootView, id);
      if (editFab == null) {
        break missingId;
      }
      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }
      id = R.id.evaluateTextView;
      TextView evaluateTextView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTextView == null) {
        break missingId;
      }
      id = R.id.evaluateButton;
      MaterialButton evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }
      id = R.id.flowTextView;
      TextView flowTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowTextView == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout; another root type fails
      // here with ClassCastException rather than with the missing-view exception.
      return new ActionButtonsBinding((ConstraintLayout) rootView, addFab, duplicateButton, editFab,
          editTextView, evaluateTextView, evaluateButton, flowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the full
    // resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
