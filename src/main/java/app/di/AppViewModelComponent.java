/*
 * Declares the view-model-level Dagger subcomponent;
 * HiltViewModelFactory.ViewModelFactoriesEntryPoint lets Hilt's factory look up the view model
 * providers bound here.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

@Subcomponent
@ViewModelScoped
public abstract class AppViewModelComponent implements ViewModelComponent,
  HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
