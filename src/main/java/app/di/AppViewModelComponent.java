package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import app.hilt.ComponentMarker;
import app.lifecycle.ViewModelHooks;

/**
 * ViewModel-scoped subcomponent exposing the view model lifecycle entry point.
 */
@Subcomponent
@ViewModelScoped
public abstract class AppViewModelComponent implements ViewModelHooks.ViewModelLifecycleEntryPoint, ComponentMarker {
}
