/*
 * Activity-level counterparts of the fragment helpers: permission checks and requests, a
 * permission-denied dialog, and fragment result listeners on supportFragmentManager. The
 * permission launcher must be registered first and then passed to requestPermissionOrRun, and its
 * result reaches success or fail through CallbackHandler. showDialogForResult and showDialogParams
 * each register a result listener under a hash-derived key before showing their dialog, and the
 * listener object forwards the result to the caller's callback. showFragmentDialog only registers
 * a listener; it shows nothing itself.
 */
@file:JvmName("PermissionDialogs")

package app.ui.util

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.base.LifecycleCallbacks
import app.consumer.TokenConsumer
import app.dispatch3.CallbackHandler
import app.ui.AlertDialogFragment
import app.ui.BaseDialogFragment
import app.ui.InfoMessageDialog
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.DialogContent
import tr.gov.saglik.hayatevesigar.R

fun AppCompatActivity.requestPermissionOrRun(
    permission: String,
    requestPermissionLauncher: ActivityResultLauncher<String>,
    success: () -> Unit
) {
    // When the permission is already granted, success runs synchronously and no request is
    // launched.
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        success()
    } else {
        requestPermissionLauncher.launch(permission)
    }
}

fun AppCompatActivity.showPermissionDeniedDialog(message: String, cancel: () -> Unit) {
    AlertDialog.Builder(this).apply {
        setTitle(R.string.permission_denied_title)
        setMessage(message)
        setPositiveButton(R.string.qr_code_permission_positive_button, DialogButtonListener(this@showPermissionDeniedDialog))
        setNegativeButton(R.string.cancel, DialogActionListener(cancel))
        setCancelable(false)
    }.show()
}

/**
 * This must be registered before the activity is started, as the Activity Result API requires.
 */
fun AppCompatActivity.registerPermissionLauncher(
    success: () -> Unit,
    fail: () -> Unit
): ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackHandler(success, fail))

fun FragmentActivity.showFragmentDialog(
    fragment: androidx.fragment.app.Fragment,
    requestKey: String? = null,
    l: Function1<*, Unit>,
    once: Boolean = true
) {
    // A null or empty requestKey falls back to the hash-based key of the given fragment, so the
    // dialog must send under that same key.
    val requestKeyValue = if (requestKey.isNullOrEmpty()) fragment.keyOf() else requestKey
    val owner = this
    // The listener is tied to this activity's lifecycle, and a later registration with the same
    // key replaces it.
    supportFragmentManager.setFragmentResultListener(requestKeyValue, owner, FragmentResultRegistration(requestKeyValue, l, once, owner))
}

fun <T : Parcelable> FragmentActivity.showDialogForResult(content: DialogContent<T>, onDialogResultCallback: (DialogContent<T>) -> Unit) {
    val fragmentManager = supportFragmentManager
    fragmentManager.setFragmentResultListener(content.keyOf(), this, FragmentDialogResultListener(fragmentManager, onDialogResultCallback, content, 0))
    val dialog = InfoMessageDialog().apply {
        arguments = BaseDialogFragment.createArguments(content)
    }
    dialog.show(fragmentManager, InfoMessageDialog::class.java.simpleName)
}

fun FragmentActivity.showDialogParams(dialogParams: DialogParams, callbacks: LifecycleCallbacks?) {
    // One generated key serves three roles here: the result listener key, the DialogParamsResult
    // argument the dialog receives, and the fragment tag.
    val dialogParamsResult = dialogParams.keyOf()
    // The callbacks object may be null and is handed to TokenConsumer as is.
    supportFragmentManager.setFragmentResultListener(dialogParamsResult, this, TokenConsumer(dialogParamsResult, callbacks, this))
    AlertDialogFragment().apply {
        arguments = Bundle().apply {
            putString("DialogParamsResult", dialogParamsResult)
            putParcelable("DialogParams", dialogParams)
        }
    }.show(supportFragmentManager, dialogParamsResult)
}
