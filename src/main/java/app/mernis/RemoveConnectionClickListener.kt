package app.mernis

import android.content.DialogInterface
import app.ui.MernisCheckFragment
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel

/**
 * "Yes" on the dialog that asks to remove the identity's existing connection: the check is sent
 * again for the same identity type, now as a verification (isPassport false).
 */
class RemoveConnectionClickListener(
    private val type: MernisCheckViewModel.IdentityType,
    private val fragment: MernisCheckFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (type == MernisCheckViewModel.IdentityType.TCKN) {
            fragment.submitTcknCheck(false)
        } else {
            fragment.submitPassportCheck(false)
        }
    }
}
