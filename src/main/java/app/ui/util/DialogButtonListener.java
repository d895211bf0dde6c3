/*
 * One click-listener class serves four dialog buttons: the constructor picks a kind code and keeps
 * the object to act on, and onClick casts that object back. Kind 0 opens the app settings screen
 * from an activity. Kind 1 resets the report activity's dropdown options to the view model's
 * current selection. Kind 2 dismisses the dialog and closes the survey with result -1, which is
 * Activity.RESULT_OK. Any other kind starts a logout on the io scheduler, and the account fragment
 * observes its outcome.
 */
package app.ui.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.SurveyActivity;
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel;

import app.dispatch2.ResultDispatcher;

import app.ui.AccountFragment;

import app.hes.AuthRemoteSource;
import app.hes.HesRepository;

import app.rx.LiveDataConsumer;

import app.helper.AppConstants;

import java.util.List;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int selected = this.kind;
		Object owner = this.target;
		switch (selected) {
			case 0:
				AppCompatActivity permissionActivity = (AppCompatActivity) owner;
				Intrinsics.checkNotNullParameter(permissionActivity, "$this_permissionDenied");
				AppConstants.INSTANCE.openAppSettings(permissionActivity);
				return;
			case 1:
				ReportBreachActivity reportActivity = (ReportBreachActivity) owner;
				int initialValue = ReportBreachActivity.INITIAL_VALUE;
				Intrinsics.checkNotNullParameter(reportActivity, "this$0");
				// The list is cleared first and then refilled, so the dropdown mirrors the view
				// model; if nothing has been selected yet, the value is null and the list stays
				// empty.
				reportActivity.dropdownOptions.clear();
				List<KeyValue> values = reportActivity.getViewModel().getSelectedReportTypes().getValue();
				if (values != null) {
					reportActivity.dropdownOptions.addAll(values);
				}
				return;
			case 2:
				Activity surveyActivity = (SurveyActivity) owner;
				Intrinsics.checkNotNullParameter(surveyActivity, "this$0");
				// Only this branch checks the dialog for null, so a null dialog still lets the
				// survey finish.
				if (dialogInterface != null) {
					dialogInterface.dismiss();
				}
				surveyActivity.setResult(-1);
				surveyActivity.finish();
				return;
			default:
				AccountFragment accountFragment = (AccountFragment) owner;
				int initialState = AccountFragment.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(accountFragment, "this$0");
				Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
				AuthenticationViewModel value = (AuthenticationViewModel) accountFragment.getAuthViewModel();
				Objects.requireNonNull(value);
				// Each click creates a new LiveData, so each logout gets its own result stream and
				// its own observer.
				MutableLiveData logoutResult = new MutableLiveData<>();
				HesRepository hesRepository = value.getRepository();
				Objects.requireNonNull(hesRepository);
				AuthRemoteSource remoteSource = new AuthRemoteSource(hesRepository);
				wg.CompletableFromCallable completable = new wg.CompletableFromCallable(remoteSource);
				LiveDataConsumer consumer = new LiveDataConsumer(logoutResult, 0);
				// The outcome of the repository call is posted to logoutResult, which the fragment observes.
				new wg.CompletableDoOnEvent(completable, consumer).subscribeOn(Schedulers.io()).subscribe();
				// Because the observer is bound to the view lifecycle owner, results that arrive
				// after the fragment's view is destroyed are not delivered.
				logoutResult.observe(accountFragment.getViewLifecycleOwner(), new ResultDispatcher(accountFragment));
				return;
		}
	}

	public DialogButtonListener(AppCompatActivity activity) {
		this.kind = 0;
		this.target = activity;
	}

	public DialogButtonListener(ReportBreachActivity activity) {
		this.kind = 1;
		this.target = activity;
	}

	public DialogButtonListener(SurveyActivity activity) {
		this.kind = 2;
		this.target = activity;
	}

	public DialogButtonListener(AccountFragment fragment) {
		this.kind = 3;
		this.target = fragment;
	}
}
