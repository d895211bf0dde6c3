/*
 * Declares the activity-level Dagger subcomponent that Hilt turns into a concrete class. Its whole
 * content is the list of interfaces it implements: Dagger supplies every abstract method those
 * interfaces declare, so each activity's injector or entry point can be called on one component
 * instance. The three Hilt manager entry points near the end let Hilt build the default view model
 * factory and the fragment and view components from this component, which places those components
 * beneath it. The body is empty because the implementation comes from Dagger.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import maskbinding.MaskRequestContainerEntryPoint;
import hescodebinding.CymeTraActivityEntryPoint;
import hescodebinding.CymeTraBarcodeActivityEntryPoint;
import hescodebinding.CymeTraCreateActivityEntryPoint;
import hescodebinding.CymeTraDetailActivityEntryPoint;
import hescodebinding.CymeTraQRScanActivityEntryPoint;
import hescodebinding.CymeTraQueryActivityEntryPoint;
import hescodebinding.CymeTraSettingsActivityEntryPoint;
import hescodebinding.CymeTraUseListActivityEntryPoint;

import app.binding.AddFamilyUserEntryPoint;
import app.binding.BaseActivityInjector;
import app.binding.BleSummaryActivityInjector;
import app.binding.BreachDetailActivityEntryPoint;
import app.binding.ForceUpdateActivityEntryPoint;
import app.binding.HomeEntryPoint;
import app.binding.MaintenanceEntryPoint;
import app.binding.MernisCheckEntryPoint;
import app.binding.NfcActivityInjector;
import app.binding.OnboardingActivityInjector;
import app.binding.PassportAddActivityEntryPoint;
import app.binding.PassportListActivityEntryPoint;
import app.binding.PrivacyPolicyEntryPoint;
import app.binding.QAEntryPoint;
import app.binding.QRResultEntryPoint;
import app.binding.QRScanEntryPoint;
import app.binding.ReportBreachEntryPoint;
import app.binding.ReportContactEntryPoint;
import app.binding.RiskDetailActivityEntryPoint;
import app.binding.ValraDexActivityEntryPoint;
import app.binding.SplashActivityEntryPoint;
import app.binding.StatisticsActivityEntryPoint;
import app.binding.SurveyEntryPoint;
import app.binding.SurveyDetailActivityEntryPoint;
import app.binding.UpdateAccountNumberActivityEntryPoint;
import app.binding.VaccinationCardListEntryPoint;
import app.binding.VaccinationIdEntryPoint;
import app.binding.VaccineInfoEntryPoint;
import app.binding.WebViewActivityInjector;

import dagger.hilt.internal.GeneratedComponent;
import app.hilt.map.SimpleMapActivityInjector;

import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;

@Subcomponent
@ActivityScoped
public abstract class AppActivityComponent
  implements ActivityComponent,
  MaskRequestContainerEntryPoint,
  CymeTraActivityEntryPoint,
  CymeTraBarcodeActivityEntryPoint,
  CymeTraCreateActivityEntryPoint,
  CymeTraDetailActivityEntryPoint,
  CymeTraQRScanActivityEntryPoint,
  CymeTraQueryActivityEntryPoint,
  CymeTraSettingsActivityEntryPoint,
  CymeTraUseListActivityEntryPoint,
  AddFamilyUserEntryPoint,
  BaseActivityInjector,
  BleSummaryActivityInjector,
  BreachDetailActivityEntryPoint,
  ForceUpdateActivityEntryPoint,
  HomeEntryPoint,
  MaintenanceEntryPoint,
  MernisCheckEntryPoint,
  NfcActivityInjector,
  OnboardingActivityInjector,
  PassportAddActivityEntryPoint,
  PassportListActivityEntryPoint,
  PrivacyPolicyEntryPoint,
  QAEntryPoint,
  QRResultEntryPoint,
  QRScanEntryPoint,
  ReportBreachEntryPoint,
  ReportContactEntryPoint,
  RiskDetailActivityEntryPoint,
  ValraDexActivityEntryPoint,
  SplashActivityEntryPoint,
  StatisticsActivityEntryPoint,
  SurveyEntryPoint,
  SurveyDetailActivityEntryPoint,
  UpdateAccountNumberActivityEntryPoint,
  VaccinationCardListEntryPoint,
  VaccinationIdEntryPoint,
  VaccineInfoEntryPoint,
  WebViewActivityInjector,
  SimpleMapActivityInjector,
  DefaultViewModelFactories.ActivityEntryPoint,
  FragmentComponentManager.FragmentComponentBuilderEntryPoint,
  ViewComponentManager.ViewComponentBuilderEntryPoint,
  GeneratedComponent {
}
