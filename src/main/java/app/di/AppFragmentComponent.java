package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;

import app.net.NetEntryPoint;
import app.hilt.ComponentMarker;
import app.hilt.fragment.FragmentInjector;
import app.qrgenerate.QRGenerateEntryPoint;
import app.ui.hilt2.QrListEntryPoint;
import app.ui.ShareEntryPoint;
import app.ui.ZoneEntryPoint;
import app.ui.HomeFragmentEntryPoint;
import app.ui.RateDialogEntryPoint;
import app.ui.MapEntryPoint;
import app.ui.ServiceEntryPoint;
import app.ui.ProfileFragmentEntryPoint;
import app.ui.ReceiverEntryPoint;
import app.ui.ActivityEntryPoint;
import app.ui.FamilyEntryPoint;
import app.ui.PassportEntryPoint;
import app.ui.SearchEntryPoint;

import app.summary.SummaryEntryPoint;
import app.ui.hilt.HiltFragmentInjector;

import app.cymetra.ui.CymeTraFragmentInjector;
import app.cymetra.ui.SettingsFragmentInjector;
import app.cymetra.ui.DialogFragmentInjector;
import app.cymetra.ui.CymeTraEntryPoint;

import app.hilt.map.MapFragmentInjector;
import app.hilt.map.RouteFragmentInjector;
import app.hilt.map.ZoneFragmentInjector;
import app.hilt.map.SearchFragmentInjector;
import app.hilt.map.BaseFragmentInjector;

import app.extra.ExtraFragmentEntryPoint;

import app.ralrorex.MrzEntryPoint;
import app.ralrorex.MrzScanEntryPoint;
import app.ralrorex.MrzResultEntryPoint;
import app.ralrorex.MrzFormEntryPoint;
import app.ralrorex.MrzInfoEntryPoint;

import app.qa.fragment.ArticleEntryPoint;
import app.qa.fragment.ArticleDetailEntryPoint;
import app.qa.fragment.QAListEntryPoint;
import app.qa.fragment.QAAnswerEntryPoint;
import app.qa.fragment.QAQuestionEntryPoint;
import app.qa.fragment.QASearchEntryPoint;
import app.qa.fragment.QAVoteEntryPoint;

import app.survey.SurveyQuestionEntryPoint;
import app.survey.SurveyResultEntryPoint;
import app.survey.SurveyDoneEntryPoint;

import app.dialog.DialogEntryPoint;

import app.sylavan.CymeTra2EntryPoint;

/**
 * Fragment-scoped subcomponent that implements every fragment entry point and injector interface,
 * so one component serves all fragments. A new fragment entry point must be added here, or casting
 * the component to it fails at runtime. FragmentScoped bindings live as long as one fragment
 * instance. DefaultViewModelFactories.FragmentEntryPoint lets Hilt supply the view model factory
 * for fragments.
 */
@Subcomponent
@FragmentScoped
public abstract class AppFragmentComponent
  implements NetEntryPoint,
  FragmentInjector,
  QRGenerateEntryPoint,
  QrListEntryPoint,
  ShareEntryPoint,
  ZoneEntryPoint,
  HomeFragmentEntryPoint,
  RateDialogEntryPoint,
  MapEntryPoint,
  ServiceEntryPoint,
  ProfileFragmentEntryPoint,
  ReceiverEntryPoint,
  ActivityEntryPoint,
  FamilyEntryPoint,
  PassportEntryPoint,
  SearchEntryPoint,
  SummaryEntryPoint,
  HiltFragmentInjector,
  CymeTraFragmentInjector,
  SettingsFragmentInjector,
  DialogFragmentInjector,
  CymeTraEntryPoint,
  MapFragmentInjector,
  RouteFragmentInjector,
  ZoneFragmentInjector,
  SearchFragmentInjector,
  BaseFragmentInjector,
  ExtraFragmentEntryPoint,
  MrzEntryPoint,
  MrzScanEntryPoint,
  MrzResultEntryPoint,
  MrzFormEntryPoint,
  MrzInfoEntryPoint,
  ArticleEntryPoint,
  ArticleDetailEntryPoint,
  QAListEntryPoint,
  QAAnswerEntryPoint,
  QAQuestionEntryPoint,
  QASearchEntryPoint,
  QAVoteEntryPoint,
  SurveyQuestionEntryPoint,
  SurveyResultEntryPoint,
  SurveyDoneEntryPoint,
  DialogEntryPoint,
  CymeTra2EntryPoint,
  DefaultViewModelFactories.FragmentEntryPoint,
  ComponentMarker {
}
