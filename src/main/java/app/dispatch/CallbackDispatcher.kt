/*
 * Routes callbacks from Play Services tasks, RxJava, LiveData, the barcode scanner and the
 * datatransport synchronization guard to app objects through one class. Each public constructor
 * stores its argument as target together with a fixed kind code. The interface methods cast target
 * to the type they expect, and accept, onChanged and onSuccess also branch on kind. An instance
 * therefore has to be handed only to the callback that matches the constructor used, or the cast
 * in that method throws ClassCastException; instances share no state beyond their own kind and
 * target.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.caldetra.guvenlekal.data.model.BreachDetail
import com.caldetra.guvenlekal.data.model.map.SuggestionResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import androidx.core.content.ContextCompat
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import app.ui.PositiveButtonToggleListener
import app.binding.DismissClickListener
import d4.o_2
import config.RemoteConfig
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.BleSummary
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResultItem
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.data.model.qa.RiskInfo
import com.caldetra.guvenlekal.ui.activity.NFCActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity
import app.risk.FragmentTabAdapter
import com.caldetra.guvenlekal.viewmodel.BreachViewModel
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel
import com.caldetra.guvenlekal.viewmodel.NFCActivityVM
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import com.caldetra.guvenlekal.viewmodel.ReportContactVM
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel
import com.caldetra.guvenlekal.viewmodel.VaccinationIdVM
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore as DeferredCall
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as Guard
import app.ui.AddFamilyMemberFragment
import app.ui.MernisCheckFragment
import app.binding3.OnboardingBinding
import app.binding3.ValraDexFormBinding
import app.summary.GeneralSummaryFragment
import app.qa.fragment.QaQuestionsFragment
import app.qa.fragment.QaRiskQuestionnaireFragment
import app.ble.scan.BleDeviceRegistry
import id.ScanErrorMessages
import app.ui.util.DialogActionListener
import app.mernis.RemoveConnectionClickListener
import nfc.LicenceClient
import nfc.NfcReadParser
import nfc.NfcSdkManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import tr.gov.saglik.hayatevesigar.R

// Shared callback object; the constructor used fixes which branch each callback runs.
class CallbackDispatcher private constructor(val kind: Int, val target: Any) :
    Guard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Consumer<Any?>,
    OnSuccessListener<Any?>,
    Observer<Any?>,
    SingleOnSubscribe<Any?>,
    BarcodeCallback {
    /**
     * Each secondary constructor pins a kind code to its argument type. For example, a
     * FetchResponse gets 4 and is served by then(o), and a TaskCompletionSource gets 2 and is
     * served by then(task). The codes are compared only in accept, onChanged and onSuccess; the
     * other callbacks rely on the cast alone.
     */
    constructor(b1: RemoteConfigManager) : this(3, b1)
    constructor(b1: ConfigFetchHandler.FetchResponse) : this(4, b1)
    constructor(b1: NFCActivity) : this(10, b1)
    constructor(b1: CymeTraQRScanActivity) : this(11, b1)
    constructor(b1: BreachViewModel) : this(16, b1)
    constructor(b1: DashboardViewModel) : this(17, b1)
    constructor(b1: ReportContactVM) : this(18, b1)
    constructor(b1: SimpleMapViewModel) : this(19, b1)
    constructor(b1: VaccinationIdVM) : this(20, b1)
    constructor(b1: VaccineCardListVM) : this(21, b1)
    constructor(b1: DeferredCall) : this(0, b1)
    constructor(b1: BleDeviceRegistry) : this(5, b1)
    constructor(b1: AddFamilyMemberFragment) : this(12, b1)
    constructor(b1: MernisCheckFragment) : this(13, b1)
    constructor(b1: RemoteConfig) : this(6, b1)
    constructor(b1: QaRiskQuestionnaireFragment) : this(15, b1)
    constructor(b1: SingleEmitter<Any?>) : this(14, b1)
    constructor(b1: (Throwable) -> Unit) : this(7, b1)
    constructor(b1: OnboardingBinding) : this(9, b1)
    constructor(b1: ValraDexFormBinding) : this(8, b1)
    constructor(b1: TaskCompletionSource<Any?>) : this(2, b1)

    /**
     * Clears every row of log_event_dropped and stamps last_metrics_upload_ms with the current
     * wall-clock time, so dropped-event counting restarts from this call. The argument must be an
     * SQLiteDatabase and target an SQLiteEventStore, or a cast throws; the method always returns
     * null.
     */
    fun resetLogState(o: Any?): Any? {
        val eventStore = target as EventStore
        val database = o as SQLiteDatabase
        database.compileStatement("DELETE FROM log_event_dropped")
            .execute()
        // The time is concatenated as a plain long literal, so the statement needs no bound
        // arguments.
        database.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms="
                    + com.google.android.datatransport.runtime.time.WallTimeClock().getTime()
        ).execute()
        return null
    }

    /**
     * scanning works as a one-shot latch: the first delivered result clears it, and later results
     * are ignored until scanning is set back to true elsewhere.
     */
    override fun barcodeResult(qrResult: BarcodeResult) {
        val qrScanActivity = target as CymeTraQRScanActivity
        if (!qrScanActivity.scanning) return
        qrScanActivity.scanning = false
        val qrCode = qrResult.result.text
        // The name is the text after the last "|", so "A|B|Ali Veli" yields "Ali Veli". Text
        // without "|" yields the whole text, which the contains check below then rejects.
        val nameAndSurname: String? = qrCode.split("|").let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                it.last()
            }
        }
        val safeNameAndSurname = nameAndSurname ?: ""
        // The scanner is paused before either branch, so no further frames arrive while the query
        // runs or the error dialog is up.
        qrScanActivity.barcodeScannerView.pause()
        // All three checks must pass: a non-blank name, acceptance by isValidCymeTra, and a "|" in
        // the raw text. The query result is observed with the activity as lifecycle owner; any
        // failure shows the invalid-code dialog with an empty title.
        if (!safeNameAndSurname.isBlank() && qrScanActivity.viewModel.isValidCymeTra(safeNameAndSurname) && qrResult.result.text.contains(
                "|"
            )
        ) {
            qrScanActivity.viewModel.queryCymeTra(safeNameAndSurname)
                .observe(qrScanActivity, CallbackHandler(qrScanActivity, safeNameAndSurname))
        } else {
            qrScanActivity.showDialogWithListener(
                "",
                qrScanActivity.getString(R.string.hes_code_invalid_error),
                DialogActionListener(qrScanActivity)
            )
        }
    }

    /**
     * The initialized flag gates the one-time SDK setup and licence check. On success the emitter
     * receives the NfcReadParser singleton. On any exception the error goes to the emitter, or to
     * RxJavaPlugins.onError when tryOnError reports the emitter can no longer take it. The flag is
     * then reset to FALSE, so the next subscription repeats the setup, licence check included.
     */
    override fun subscribe(r_: SingleEmitter<Any?>) {
        val b1 = target as NFCActivity
        val b_ = NfcSdkManager.getInstance()
        // The context is assigned before the licence check because LicenceClient is built from
        // b_.context.
        b_.context = b1
        try {
            if (!(b_.initialized as Boolean)) {
                b_.initialized = java.lang.Boolean.TRUE

                // Lisansın aktifliğini kontrol ediyoruz, başarılı olmazsa falseye çekiyoruz güncellemeyi
                LicenceClient.getInstance((b_.context as Context)).checkLicence()
            }
            val f_ = NfcReadParser.getInstance()
            (b1.viewModelLazy.value as NFCActivityVM).hideLoading()
            val success = r_
            success.onSuccess(f_)
        } catch (e: Exception) {
            (b1.viewModelLazy.value as NFCActivityVM).hideLoading()
            if (!r_.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
            b_.initialized = java.lang.Boolean.FALSE
            e.printStackTrace()
        }
    }

    /**
     * The input is ignored; the method returns an already completed task holding the stored
     * FetchResponse, so the chain continues with that response whatever the previous step
     * produced.
     */
    override fun then(o: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    override fun accept(o: Any?) {
        when (kind) {
            5 -> {
                // Kind 5 only logs the failure and triggers no retry or UI change; a throwable
                // that is not a BleScanException gets just the first log line.
                val bleDeviceRegistry = target as BleDeviceRegistry
                val e = o as Throwable
                Log.e("HESBluetoothClients", "onScanFailure: $e", e)
                if (e is BleScanException) {
                    val scanException = e as BleScanException
                    val reason = scanException.reason
                    var errorMessage: String?
                    // Reason reported when the platform throttles scanning
                    if (reason == 2147483646) {
                        val retryDateSuggestion = scanException.retryDateSuggestion
                        val sb = StringBuilder("Android 7+ does not allow more scans.")
                        if (retryDateSuggestion != null) {
                            // A suggestion 30,000 ms after now gives "Try in 30 seconds"; a
                            // suggestion already in the past gives a negative count.
                            val retrySeconds =
                                TimeUnit.MILLISECONDS.toSeconds(retryDateSuggestion.time - System.currentTimeMillis())
                            sb.append(String.format(Locale.getDefault(), "Try in %d seconds", retrySeconds))
                        }
                        errorMessage = sb.toString()
                    } else {
                        // A reason with no entry, or an empty one, is logged as missing and
                        // reported as "Unknown error".
                        errorMessage = ScanErrorMessages.errorMessages.get(reason)
                        if (TextUtils.isEmpty(errorMessage)) {
                            val missingMessage =
                                String.format("No message found for reason=%d. Consider adding one.", reason)
                            Log.e("BluetoothScanExceptionH", missingMessage)
                            errorMessage = "Unknown error"
                        }
                    }
                    Log.e("BluetoothScanExceptionH", errorMessage, scanException)
                }
            }
            7 -> {
                // Kind 7 passes the throwable unchanged to the stored lambda.
                val r1 = target as (Throwable) -> Unit
                val it = o as Throwable
                r1.invoke(it)
            }
            16 -> {
                val r1 = target as BreachViewModel
                val res = o as List<BreachDetail>
                r1.breaches.postValue(res)
            }
            // Loading is hidden even for a null result; a null result posts nothing, so observers
            // keep the previous value.
            17 -> {
                val r1 = target as DashboardViewModel
                val i = o as CymeTraQueryResult?
                r1.hideLoading()
                if (i != null) {
                    r1.cymeTraQueryResult.postValue(i)
                }
            }
            18 -> {
                val r1 = target as ReportContactVM
                val i = o as RiskDetailResultItem<*>
                r1.hideLoading()
                // Only state 1 counts as success. Any other state posts the server message, or the
                // generic error string when that message is null or empty.
                if (i.state == 1) {
                    r1.primaryContact.postValue(Unit)
                } else {
                    val message = i.message
                    if (message == null || message.isEmpty()) {
                        r1.message.postValue(Application.getAppContext().getString(R.string.unexpectederroroccured))
                    } else {
                        r1.message.postValue(message)
                    }
                }
            }
            19 -> {
                val r1 = target as SimpleMapViewModel
                val res = o as List<SuggestionResult>
                r1.suggestionResults.postValue(res)
            }
            // Whatever the error, kind 20 only hides loading and posts Unit to vaccinationState.
            20 -> {
                val r1 = target as VaccinationIdVM
                val throwable = o as Throwable
                r1.hideLoading()
                r1.vaccinationState.postValue(Unit)
            }
            else -> {
                val r1 = target as VaccineCardListVM
                val c = o as BaseVaccineCardResponse<Boolean>
                r1.hideLoading()
                r1.addCardState.postValue(c)
            }
        }
    }

    /**
     * Mirrors the finished task into the stored source: a success copies the result and a failure
     * copies the exception. The return value is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        val tcs = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            tcs.setResult(task.result)
        } else {
            val e = task.exception!!
            tcs.setException(e)
        }
        return null
    }

    override fun onChanged(o: Any?) {
        when (kind) {
            // The observed Int goes straight to setVisibility, so it must be View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            8 -> {
                val r1 = target as ValraDexFormBinding
                val o1 = o as Int
                val r2 = r1.secondSpinner
                r2.setVisibility(o1)
            }
            9 -> {
                val o1 = target as OnboardingBinding
                val s = o as BleSummary?
                if (s != null) {
                    val group = o1.contentGroup
                    // A null showRisk is treated as false, which hides contentGroup.
                    var b1 = s.showRisk == true
                    var v = View.VISIBLE
                    if (!b1) v = View.GONE
                    group.setVisibility(v)
                    if (s.showRisk == true) {
                        val v2 = o1.pageImage
                        val params = v2.layoutParams as ConstraintLayout.LayoutParams
                        val risk = s.risk
                        var f1 = 0f
                        if (risk != null) {
                            // A risk percentage becomes a horizontal bias: risk 75 gives 0.75,
                            // placing pageImage three quarters across. A null risk keeps 0, the
                            // left edge, and toInt drops any fraction first.
                            f1 = risk.toInt() / 100.0f
                        }
                        params.horizontalBias = f1
                        v2.layoutParams = params
                    }
                    // The pager adapter must be a FragmentTabAdapter with a GeneralSummaryFragment
                    // at index 0. The summary and its counts are refreshed for the fragment's
                    // current period even when showRisk is false.
                    val fragment =
                        (((o1.pager.adapter) as FragmentTabAdapter).getItem(0)) as GeneralSummaryFragment
                    fragment.summary = s
                    fragment.updateCounts(s, fragment.selectedPeriod)
                }
            }
            12 -> {
                val familyMemberFragment = target as AddFamilyMemberFragment
                // Kind 12 ignores the observed value; any emission reloads the family members.
                familyMemberFragment.loadFamilyMembers()
            }
            13 -> {
                val r1 = target as MernisCheckFragment
                val type = o as MernisCheckViewModel.IdentityType
                // NONE means no conflict, so no dialog is shown.
                if (type != MernisCheckViewModel.IdentityType.NONE) {
                    val builder = MaterialAlertDialogBuilder(r1.requireContext(), R.style.MultiLineDialogTheme)
                    val titleId = if (type == MernisCheckViewModel.IdentityType.TCKN) {
                        R.string.already_exists_tckn_number_error
                    } else {
                        R.string.already_exists_passport_number_error
                    }

                    builder.setTitle(titleId)
                    // The dialog shows a single approval checkbox that starts unchecked, and its
                    // changes go to PositiveButtonToggleListener.
                    val itemsBuilder = builder.setMultiChoiceItems(
                        R.array.already_exists_remove_connection_approval,
                        booleanArrayOf(false),
                        PositiveButtonToggleListener.INSTANCE
                    )
                    itemsBuilder.setMessage(R.string.already_exists_removal_warning)

                    val dialog = itemsBuilder.setPositiveButton(
                        R.string.yes,
                        RemoveConnectionClickListener(type, r1)
                    )
                        .setNegativeButton(
                            R.string.no,
                            DismissClickListener.instance
                        )
                        .show()

                    // findViewById can return null here, so the title's line count is changed only
                    // when that view exists.
                    val tv = dialog.findViewById<TextView>(android.R.id.title)
                    tv?.setLines(0)

                    // -1 is DialogInterface.BUTTON_POSITIVE; the yes button is coloured red. This
                    // runs after show(), since the button exists only once the dialog is shown.
                    dialog.getButton(-1).setTextColor(ContextCompat.getColor(r1.requireContext(), R.color.red))
                }
            }
            14 -> {
                val r1 = target as SingleEmitter<Any?>
                val it = o as List<*>?
                if (it == null || it.isEmpty()) {
                    val throwable = Throwable()
                    r1.onError(throwable)
                } else {
                    r1.onSuccess(it)
                }
            }
            else -> {
                // Reached for kind 15 and any other unhandled kind. A null RiskInfo does nothing.
                // When skipArgument is set, availability is loaded and observed with the view
                // lifecycle owner; otherwise QaQuestionsFragment is forwarded under the tag shown.
                val fragment = target as QaRiskQuestionnaireFragment
                val info = o as RiskInfo?
                if (info != null) {
                    if (fragment.skipArgument) {
                        fragment.viewModel.loadQaAvailability()
                            .observe(fragment.viewLifecycleOwner, o_2(fragment))
                    } else {
                        fragment.forwardResult(QaQuestionsFragment(), "QAHealthQuestionsFragment", false)
                    }
                }
            }
        }
    }

    /**
     * Kind 3 ignores the delivered value and pushes RemoteConfig.fetchedValues into the
     * RemoteConfigManager. Every other kind expects a ConfigValues and applies it to the object
     * returned by getConfig.
     */
    override fun onSuccess(o: Any?) {
        val obj = o
        if (kind == 3) {
            (target as RemoteConfigManager).syncConfigValues(RemoteConfig.fetchedValues)
        } else {
            val r1 = target as RemoteConfig
            val r2 = obj as ConfigValues
            val remoteConfig = r1.getConfig()
            remoteConfig.apply(r2)
        }
    }

    /**
     * This is the body run by the synchronization guard; it returns whatever cleanUp returns on
     * the stored event store.
     */
    override fun execute(): Any? {
        val r = target as DeferredCall
        return r.cleanUp()
    }

    /**
     * Candidate points seen during scanning are left to the interface default and are not used
     * here.
     */
    override fun possibleResultPoints(list: List<ResultPoint>?) {
        super.possibleResultPoints(list)
    }
}
