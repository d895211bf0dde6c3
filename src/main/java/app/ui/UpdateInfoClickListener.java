/*
 * Click handler for AccountFragment with two behaviours chosen by the action code. Action 0 flips
 * the notification switch and saves the new state under NOTIFICATION_SETTING. Any other action
 * compares today's date with the day stored under INFO_UPDATE_COOLDOWN and blocks updates until a
 * later day. It then shows either a frequency notice or a confirmation dialog handed an
 * AccountSubmitAction. Checked exceptions from date parsing leave onClick through rethrow.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding3.DetailScreenBinding;
import app.ui.util.PermissionDialogs;

import com.caldetra.guvenlekal.data.local.ButtonParams;
import com.caldetra.guvenlekal.data.local.DialogParams;
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper;
import com.caldetra.guvenlekal.viewmodel.AccountViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

public final class UpdateInfoClickListener implements View.OnClickListener {
  public final int action;
  public final AccountFragment fragment;

  public UpdateInfoClickListener(final AccountFragment fragment, final int i2) {
    this.action = i2;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    try {
      final int action = this.action;
      final AccountFragment accountFragment = fragment;
      switch (action) {
        case 0:
          Intrinsics.checkNotNullParameter(accountFragment, "this$0");

          final DetailScreenBinding binding = accountFragment.getBinding();
          // Kotlin checkNotNull throws NullPointerException when getBinding returns null, so this
          // path needs a live binding.
          Intrinsics.checkNotNull(binding);

          final SwitchCompat notificationSwitch = binding.notificationSwitch;
          final DetailScreenBinding binding1 = accountFragment.getBinding();
          Intrinsics.checkNotNull(binding1);
          // The switch is flipped first and read back afterwards, so the saved value is the state
          // after the flip: a checked switch becomes unchecked, and false is written.
          notificationSwitch.setChecked(!binding1.notificationSwitch.isChecked());

          final SharedPreferencesHelper accountViewModel = accountFragment.getSharedPreferencesHelper();
          final DetailScreenBinding binding2 = accountFragment.getBinding();
          Intrinsics.checkNotNull(binding2);
          final boolean checked = binding2.notificationSwitch.isChecked();
          final SharedPreferences.Editor edit = accountViewModel.getPreferences().edit();
          Intrinsics.checkNotNullExpressionValue(edit, "editor");

          edit.putBoolean("NOTIFICATION_SETTING", checked);

          // apply updates memory at once and writes to disk in the background, so the click does
          // not wait on storage.
          edit.apply();
          return;

        default:
          Intrinsics.checkNotNullParameter(accountFragment, "this$0");
          final SharedPreferencesHelper updateInfo = accountFragment.getSharedPreferencesHelper();
          String date = updateInfo.getPreferences().getString("INFO_UPDATE_COOLDOWN", "");
          // A missing or empty cooldown means no earlier update is recorded, so the date check is
          // skipped and the confirmation dialog follows.
          if (date == null || date.length() == 0) {
          } else {
            final AccountViewModel previousDate = accountFragment.getAccountViewModel();
            Objects.requireNonNull(previousDate);

            // Formatting today and parsing it back drops the time of day, leaving midnight in the
            // default time zone, so the comparison works on whole days.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            final Calendar cal = Calendar.getInstance();
            final String format = sdf.format(cal.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "sdf.format(cal.time)");

            final SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
            final Date currentDate = parser.parse(format);
            Intrinsics.checkNotNullExpressionValue(currentDate, "sdf.parse(stringDate)");

            // Read again under the same key through the view model's helper; an empty or malformed
            // value here makes parse throw ParseException.
            date = previousDate.getSharedPreferencesHelper().getPreferences().getString("INFO_UPDATE_COOLDOWN", "");
            Date parsedPreviousDate = null;
            if (date != null) {
              SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
              parsedPreviousDate = f.parse(date);
              Intrinsics.checkNotNullExpressionValue(parsedPreviousDate, "sdf.parse(stringDate)");
            }

            // after is strict: a stored day equal to today or later shows the notice. If the
            // stored day is yesterday, today is after it and the confirmation appears; if the
            // stored day is today, the notice appears.
            if (!currentDate.after(parsedPreviousDate)) {
              final String message = accountFragment.getString(R.string.update_frequency_dialog);
              Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.update_frequency_dialog)");
              // The notice carries only an OK button and returns before the update dialog.
              DialogParams frequencyDialogParams = new DialogParams(null, message, true, null, null, new ButtonParams(R.string.ok, true));
              final FragmentActivity requireActivity = accountFragment.requireActivity();
              Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
              PermissionDialogs.showDialogParams(requireActivity, frequencyDialogParams, new NoOpAction3());
              return;
            }
          }

          final String message1 = accountFragment.getString(R.string.update_info_dialog);
          Intrinsics.checkNotNullExpressionValue(message1, "getString(R.string.update_info_dialog)");
          // The confirmation carries cancel and yes buttons, and the fragment-bound
          // AccountSubmitAction is passed with it.
          final DialogParams updateDialogParams = new DialogParams(null, message1, true, new ButtonParams(R.string.cancel, true), new ButtonParams(R.string.yes, true), null);
          final FragmentActivity requireActivity1 = accountFragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity1, "requireActivity()");

          PermissionDialogs.showDialogParams(requireActivity1, updateDialogParams, new AccountSubmitAction(accountFragment));
          return;
      }
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw statement is never reached; it only lets the method
      // end on every path.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as date parse failures) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original exception, checked or not, is thrown
    // unchanged without being wrapped.
    throw (T) thrown;
  }
}
