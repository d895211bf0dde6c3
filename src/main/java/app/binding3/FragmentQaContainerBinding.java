/*
 * The QA container layout consists of a single view: its root FrameLayout is both rootView and
 * qaFragmentContainer. inflate creates the view, optionally attaches it, and hands it to bind,
 * which does no id lookup.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_qa_container: the root FrameLayout is itself the container of the QA child
 * fragments.
 */
public final class FragmentQaContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout qaFragmentContainer;

  public FragmentQaContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout qaFragmentContainer) {
    this.rootView = rootView;
    this.qaFragmentContainer = qaFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation and is done by hand afterwards, so a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_qa_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaContainerBinding bind(@NonNull View rootView) {
    // A null root throws at once, with the message "rootView", before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
    // The same object then fills both fields.
    FrameLayout qaFragmentContainer = (FrameLayout) rootView;
    return new FragmentQaContainerBinding(qaFragmentContainer, qaFragmentContainer);
  }
}
