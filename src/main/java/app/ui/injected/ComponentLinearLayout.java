/*
 * Linear layout base that, when constructed with attributes, asks Hilt's view component for
 * DrawerMenuEntryPoint and injects itself as a DrawerMenu. A subclass that is not a DrawerMenu
 * fails the cast with ClassCastException.
 */
package app.ui.injected;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caldetra.guvenlekal.ui.view.DrawerMenu;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentLinearLayout extends LinearLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public boolean injected;


  public ComponentLinearLayout(final Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!injected) {
      injected = true;
      DrawerMenuEntryPoint entryPoint = (((DrawerMenuEntryPoint)generatedComponent()));
      entryPoint.injectDrawerMenu((DrawerMenu)this);
    }
  }


  @Override
  public final Object generatedComponent() {
    // Built on first request, so the constructor's call creates it and later calls reuse the same
    // manager.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
