/*
 * Hilt entry point installed in the view component. ComponentLinearLayout casts its generated
 * component to this type and calls injectDrawerMenu to inject the drawer menu.
 */
package app.ui.injected;

import com.caldetra.guvenlekal.ui.view.DrawerMenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = DrawerMenu.class)
@GeneratedEntryPoint
public interface DrawerMenuEntryPoint {
  void injectDrawerMenu(DrawerMenu drawerMenu);
}
