/*
 * Inflates the activity_home layout and binds a drawer, bottom navigation, navigation view,
 * toolbar and TutorialView beneath a ConstraintLayout root. inflate delegates to bind, which
 * checks nine ids in a fixed order, turns the toolbarCoordinator view into a nested
 * ToolbarContentBinding and constructs the binding; the first id not found ends the lookup with a
 * NullPointerException naming it. bottomNavigationLayout, toolbarLayout and navigationView must
 * exist for bind to succeed, yet they do not become fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.caldetra.guvenlekal.ui.view.TutorialView;

import tr.gov.saglik.hayatevesigar.R;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView mainTitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarContentBinding toolbar;

  @NonNull
  public final TutorialView tutorialView;

  /**
   * Parameters arrive in bind's lookup order, and only the ones assigned below become public
   * fields.
   */
  public MainDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavigationLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout toolbarLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull TextView mainTitleText, @NonNull LinearLayout container,
      @NonNull NavigationView navigationView, @NonNull ToolbarContentBinding toolbar,
      @NonNull TutorialView tutorialView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.bottomNavigation = bottomNavigation;
    this.mainTitleText = mainTitleText;
    this.container = container;
    this.toolbar = toolbar;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself so bind can search it; a given parent only
    // informs layout parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigationLayout;
      ConstraintLayout bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The bottomNavigation field is filled from the homeNavigation id.
      id = R.id.homeNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // mainTitleText and container come from the locationWarning and locationWarningContainer
      // ids, so here the field names and the layout ids differ.
      id = R.id.locationWarning;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }
      id = R.id.locationWarningContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      // The view is fetched as a plain View and handed to ToolbarContentBinding.bind, so the
      // toolbar field is a nested binding, not a view.
      id = R.id.toolbarCoordinator;
      View toolbarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoordinator == null) {
        break missingId;
      }
      ToolbarContentBinding toolbar = ToolbarContentBinding.bind(toolbarCoordinator);
      id = R.id.tutorialView;
      TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of another
      // type fails with ClassCastException, not with the missing-view message.
      return new MainDrawerBinding((ConstraintLayout) rootView, bottomNavigationLayout, drawerLayout,
          toolbarLayout, bottomNavigation, mainTitleText, container, navigationView, toolbar,
          tutorialView);
    }
    // id holds the last id tried, so a layout that lacks navigationView gives a message ending in
    // id/navigationView even though the six views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
