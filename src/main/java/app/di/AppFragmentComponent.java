/*
 * Declares the fragment-level Dagger subcomponent, which Hilt builds beneath the activity
 * component, and whose implemented interfaces give fragments their injection methods. Dagger
 * supplies every method those interfaces declare. DefaultViewModelFactories.FragmentEntryPoint
 * lets Hilt obtain view model factories for fragments.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import app.ui.BaseFragmentEntryPoint;
import app.ui.AddFamilyMemberEntryPoint;
import app.ui.LocationServiceEntryPoint;
import app.ui.ReportContactEntryPoint;
import app.cymetra.ui.HesSettingsInjector;
import app.qrgenerate.QRCodeGeneratorFragmentInjector;

import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;

import dagger.hilt.internal.GeneratedComponent;
import app.hilt.fragment.FragmentInjector;
import app.ui.hilt2.QrListEntryPoint;
import app.ui.ShareEntryPoint;
import app.ui.RateDialogEntryPoint;
import app.ui.ServiceEntryPoint;
import app.ui.ReceiverEntryPoint;
import app.ui.ActivityEntryPoint;
import app.ui.FamilyEntryPoint;
import app.ui.PassportEntryPoint;

import app.ui.hilt.HiltFragmentInjector;

import app.cymetra.ui.SettingsFragmentInjector;
import app.cymetra.ui.DialogFragmentInjector;

import app.hilt.map.MapFragmentInjector;
import app.hilt.map.RouteFragmentInjector;
import app.hilt.map.ZoneFragmentInjector;
import app.hilt.map.SearchFragmentInjector;
import app.hilt.map.BaseFragmentInjector;

@Subcomponent
@FragmentScoped
public abstract class AppFragmentComponent
  implements FragmentComponent,
  BaseFragmentEntryPoint,
  AddFamilyMemberEntryPoint,
  LocationServiceEntryPoint,
  ReportContactEntryPoint,
  app.ui.FragmentEntryPoint,
  app.cymetra.ui.FragmentInjector,
  HesSettingsInjector,
  QRCodeGeneratorFragmentInjector,
  FragmentInjector,
  QrListEntryPoint,
  ShareEntryPoint,
  RateDialogEntryPoint,
  ServiceEntryPoint,
  ReceiverEntryPoint,
  ActivityEntryPoint,
  FamilyEntryPoint,
  PassportEntryPoint,
  HiltFragmentInjector,
  SettingsFragmentInjector,
  DialogFragmentInjector,
  MapFragmentInjector,
  RouteFragmentInjector,
  ZoneFragmentInjector,
  SearchFragmentInjector,
  BaseFragmentInjector,
  app.qa.fragment.QaCountDownFragment_GeneratedInjector,
  app.qa.fragment.QaHealthStartFragment_GeneratedInjector,
  com.caldetra.guvenlekal.ui.fragment.qa.QAMainFragment_GeneratedInjector,
  app.sylavan.CymeTraCheckInfoDialog_GeneratedInjector,
  DefaultViewModelFactories.FragmentEntryPoint,
  GeneratedComponent {
}
