/*
 * Declares the view-level Dagger subcomponent; its two entry points give views their injection
 * methods, and @ViewScoped bindings are shared per view component.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;

import dagger.hilt.internal.GeneratedComponent;
import app.ui.injected.DrawerMenuEntryPoint;
import app.ui.injected.FragmentEntryPoint;

@Subcomponent
@ViewScoped
public abstract class AppViewComponent implements ViewComponent,
  DrawerMenuEntryPoint, FragmentEntryPoint, GeneratedComponent {
}
