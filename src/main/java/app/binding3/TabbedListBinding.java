/*
 * Holds a LinearLayout list screen: a tab layout, a swipe-to-refresh container, a RecyclerView, a
 * title text, a nested search form, and a nested frame binding exposed as emptyLayout. The
 * constructor stores six of its seven view arguments, several under new names; qrlistCount is the
 * only one left out.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout. cymeTraSearchInclude and qrListHeaderFrame are nested bindings
 * rather than plain views.
 */
public final class TabbedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CymeTraSearchBinding cymeTraSearchLayoutContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GuidelineFrameBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  public TabbedListBinding(@NonNull LinearLayout rootView, @NonNull TextView pregnanListCount,
      @NonNull TextView qrlistCount,
      @NonNull GuidelineFrameBinding qrListHeaderFrame,
      @NonNull RecyclerView pregnanListRecyclerView,
      @NonNull CymeTraSearchBinding cymeTraSearchInclude,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    // titleText is the pregnanListCount text view. The neighbouring qrlistCount has the same type
    // and is not stored, so swapping the two compiles and shows the wrong view.
    this.titleText = pregnanListCount;
    // The nested qrListHeaderFrame binding is what callers reach as emptyLayout.
    this.emptyLayout = qrListHeaderFrame;
    this.cymeTraSearchLayoutContainer = cymeTraSearchInclude;
    this.recyclerView = pregnanListRecyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
