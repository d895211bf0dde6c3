package app.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Base of the app's fragments. Hilt injection comes from HiltFragment; each screen names itself
 * through getScreenName() and shows plain messages in the style of BaseActivity's dialogs.
 */
public abstract class BaseFragment extends HiltFragment {

    /**
     * The string resource naming the screen; 0 when the screen gives none.
     */
    public int getScreenName() {
        return 0;
    }

    public void showMessage(String message) {
        // Not cancelable, so only the OK button closes it.
        new AlertDialog.Builder(new ContextThemeWrapper(requireContext(), R.style.DialogTheme))
                .setTitle("")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showText(String message) {
        showMessage(message);
    }
}
