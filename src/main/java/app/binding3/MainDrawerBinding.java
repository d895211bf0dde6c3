package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.caldetra.guvenlekal.ui.view.TutorialView;

/**
 * Binding for the main screen: a drawer with a toolbar, a title, a content container, bottom
 * navigation and a tutorial overlay.
 */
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

  /**
   * This is a nested binding, not a View. Reach its views through its own fields.
   */
  @NonNull
  public final ToolbarContentBinding toolbar;

  @NonNull
  public final TutorialView tutorialView;

  /**
   * The bottom navigation layout, the toolbar frame and the navigation view are accepted but not
   * stored.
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
}
