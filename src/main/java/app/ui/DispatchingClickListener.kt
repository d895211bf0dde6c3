/*
 * Handles clicks on the account screen, and the constructor's type chooses the action. Type 0
 * swaps in a MernisCheckFragment through HomeActivity, and any other value opens a delete-account
 * confirmation.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.DeleteAccountClickListener
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import tr.gov.saglik.hayatevesigar.R

class DispatchingClickListener(
  private val fragment: AccountFragment,
  private val type: Int,
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (type) {
      0 -> {
        (fragment.activity as HomeActivity).replaceFragment(
          MernisCheckFragment().apply {
            arguments = Bundle().apply {
              putInt("homeDestination", 2)
              putString("FragmentRequestKey", null)
            }
          }
        )
      }

      else -> {
        AlertDialog.Builder(fragment.requireContext())
          .setMessage(fragment.getString(R.string.delete_account_warning))
          .setMultiChoiceItems(
            R.array.already_exists_remove_connection_approval,
            booleanArrayOf(false),
            PositiveButtonToggleListener.INSTANCE
          )
          .setPositiveButton(
            fragment.getString(R.string.delete_account),
            DeleteAccountClickListener(fragment)
          )
          .setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE)
          .show()
          .getButton(DialogInterface.BUTTON_POSITIVE)
          .isEnabled = false
      }
    }
  }
}
