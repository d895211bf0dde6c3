package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;

import app.hilt.ComponentMarker;
import app.ui.injected.DrawerMenuEntryPoint;
import app.ui.injected.FragmentEntryPoint;

/**
 * View-scoped subcomponent serving the listed view entry points.
 */
@Subcomponent
@ViewScoped
public abstract class AppViewComponent implements DrawerMenuEntryPoint, FragmentEntryPoint, ComponentMarker {
}
