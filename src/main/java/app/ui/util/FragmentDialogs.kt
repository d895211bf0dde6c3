/*
 * Fragment extensions for runtime permissions, a permission-denied dialog, and exchanging fragment
 * results. A launcher made by registerFragmentPermissionLauncher is passed to
 * requestFragmentPermission. That call runs success at once when the permission is already
 * granted; otherwise it launches the request, and CallbackHandler routes the outcome to success or
 * fail. Result keys fall back to keyOf's hash-code text, so a sender and a listener only meet when
 * both derive the key from the same object or pass the same explicit key.
 */
package app.ui.util

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dispatch3.CallbackHandler
import app.ui.BaseDialogFragment
import app.ui.InfoMessageDialog
import com.caldetra.guvenlekal.data.model.DialogContent
import tr.gov.saglik.hayatevesigar.R

fun Fragment.requestFragmentPermission(
    permission: String,
    requestPermissionLauncher: ActivityResultLauncher<String>,
    success: () -> Unit
) {
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
        success()
    } else {
        requestPermissionLauncher.launch(permission)
    }
}

fun Fragment.showFragmentPermissionDenied(message: String, cancel: () -> Unit) {
    AlertDialog.Builder(requireContext()).apply {
        setTitle(R.string.permission_denied_title)
        setMessage(message)
        setPositiveButton(R.string.qr_code_permission_positive_button, PermissionDialogListener(this@showFragmentPermissionDenied))
        setNegativeButton(R.string.cancel, DialogActionListener(cancel))
        // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it,
        // so it closes only through one of its two buttons.
        setCancelable(false)
    }.show()
}

/**
 * The Activity Result API requires registration before the fragment is started, so call this
 * early, for example as a property initializer.
 */
fun Fragment.registerFragmentPermissionLauncher(
    success: () -> Unit,
    fail: () -> Unit
): ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackHandler(success, fail))

fun Fragment.sendFragmentResult(requestKey: String?, bundle: Bundle) {
    // A null or empty key falls back to this fragment's own hash-based key, which is not the key
    // showFragmentDialog derives from the dialog fragment.
    val requestKeyValue = if (requestKey.isNullOrEmpty()) keyOf() else requestKey
    parentFragmentManager.setFragmentResult(requestKeyValue, bundle)
}

fun Fragment.showFragmentDialog(
    fragment: Fragment,
    requestKey: String? = null,
    l: Function1<*, Unit>,
    once: Boolean = true
) {
    val requestKeyValue = if (requestKey.isNullOrEmpty()) fragment.keyOf() else requestKey
    // The listener is bound to this fragment's lifecycle, and registering again under the same key
    // replaces the previous listener.
    parentFragmentManager.setFragmentResultListener(requestKeyValue, this, FragmentResultRegistration(requestKeyValue, l, once, this))
}

fun <T : Parcelable> Fragment.showDialogForResult(content: DialogContent<T>, onDialogResultCallback: (DialogContent<T>) -> Unit) {
    val fragmentManager = childFragmentManager
    // The child fragment manager holds both the listener and the dialog, keyed by content's hash,
    // and the dialog receives content through its arguments.
    fragmentManager.setFragmentResultListener(content.keyOf(), this, FragmentDialogResultListener(fragmentManager, onDialogResultCallback, content, 1))
    val dialog = InfoMessageDialog().apply {
        arguments = BaseDialogFragment.createArguments(content)
    }
    dialog.show(fragmentManager, InfoMessageDialog::class.java.simpleName)
}
