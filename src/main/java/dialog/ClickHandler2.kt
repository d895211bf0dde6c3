/*
 * Routes clicks from many screens through one View.OnClickListener: each constructor stores its
 * target with a fixed kind number, and onClick switches on that number, casts the target back to
 * the type the constructor took and runs that screen's action. The actions include dismissing
 * dialogs, opening the app's store page, building a breach-type multi-choice dialog, loading
 * expiry durations from remote config into a radio dialog, checking an ID number and returning the
 * checked radio item as a fragment result, animating map buttons and reading an age. The radio
 * dialog flow spans two kinds: kind 3 writes class-level settings on RadioDialogFragment before
 * showing it, and kind 5 later reads tcknVisible from that same shared field.
 */
package dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.binding.BreachTypeChoiceListener
import app.binding3.MapFabBinding
import app.dialog.VaccineCardRadioDialog
import app.helper.ViewUtils
import app.ralrorex.NfcApproveDialog
import app.qa.fragment.QaAgePage
import app.ui.BaseDialogFragment
import app.ui.RadioDialogFragment
import app.ui.util.DialogActionListener
import app.ui.util.DialogButtonListener
import app.ui.util.sendFragmentResult
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDurationsCardRadioModel
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import com.caldetra.guvenlekal.data.model.vaccinecard.BaseVaccineCardRadioModel
import com.caldetra.guvenlekal.ui.activity.ForceUpdateActivity
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import config.RemoteConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import tr.gov.saglik.hayatevesigar.R

/**
 * The private primary constructor keeps kind and target in step: kind can only come from a
 * secondary constructor, so each cast in onClick matches the type that was passed in.
 */
class ClickHandler2 private constructor(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Kinds 0 to 10 follow declaration order; kind 10 has no branch of its own and is handled by
     * the else branch of onClick.
     */
    constructor(target: SpinnerDialogFragment) : this(0, target)
    constructor(target: ForceUpdateActivity) : this(1, target)
    constructor(target: ReportBreachActivity) : this(2, target)
    constructor(target: CymeTraDetailActivity) : this(3, target)
    constructor(target: BaseDialogFragment<*>) : this(4, target)
    constructor(target: RadioDialogFragment) : this(5, target)
    constructor(target: MapNavigationFragment) : this(6, target)
    constructor(target: MapFabBinding) : this(7, target)
    constructor(target: NfcApproveDialog) : this(8, target)
    internal constructor(target: QaAgePage) : this(9, target)
    constructor(target: VaccineCardRadioDialog) : this(10, target)

    /**
     * The handler holds no state beyond kind and target; each branch reads what it needs from the
     * target at click time.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val that = target as SpinnerDialogFragment
                that.dismiss()
            }

            1 -> {
                val that = target as ForceUpdateActivity
                try {
                    // The market: URI is tried first; when no activity can handle it, the catch
                    // opens the https store page instead, with the same request code 99 in both
                    // branches.
                    that.startActivityForResult(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=tr.gov.saglik.hayatevesigar")
                        ), 99
                    )
                } catch (e: ActivityNotFoundException) {
                    that.startActivityForResult(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=tr.gov.saglik.hayatevesigar")
                        ), 99
                    )
                }
            }

            2 -> {
                val that = target as ReportBreachActivity
                // Nothing happens until the view model holds a report type list; with a null list
                // no dialog appears.
                that.viewModel.reportTypes.value?.let {
                    MaterialAlertDialogBuilder(that, 0)
                        .apply {
                            setTitle(that.resources.getString(R.string.breach_type))
                            setNegativeButton(
                                that.resources.getString(R.string.cancel),
                                DialogButtonListener(that)
                            )
                            setPositiveButton(
                                that.resources.getString(R.string.ok),
                                DialogActionListener(that)
                            )
                            // Labels and checked flags are built from the same list in the same
                            // order, so index i in both arrays is the same report type; a type is
                            // pre-checked when selectedReportTypes contains it, and a null
                            // selection leaves every box unchecked. BreachTypeChoiceListener is
                            // given that same list.
                            setMultiChoiceItems(
                                it.map { value -> value.value }.toTypedArray(),
                                it.map { value ->
                                    that.viewModel.selectedReportTypes.value?.contains(
                                        value
                                    ) ?: false
                                }.toBooleanArray(),
                                BreachTypeChoiceListener(that, it)
                            )
                            show()
                        }

                }
            }

            3 -> {
                val that = target as CymeTraDetailActivity
                val gson = GsonBuilder().apply { serializeNulls() }.create()
                val radioList: ArrayList<CymeTraExpiryDurationsCardRadioModel>? =
                    if (Locale.getDefault().language != "en") {
                        gson.fromJson(
                            RemoteConfig.getConfig().getString("cymeTraExpiryDurationsTr"),
                            object : TypeToken<ArrayList<CymeTraExpiryDurationsCardRadioModel>>() {}.type
                        )
                    } else {
                        gson.fromJson(
                            RemoteConfig.getConfig().getString("cymeTraExpiryDurationsEn"),
                            object : TypeToken<ArrayList<CymeTraExpiryDurationsCardRadioModel>>() {}.type
                        )
                    }
                if (radioList != null) {
                    val resultListener = CymeTraDetailActivity.fragmentResultRequestKey
                    val desc = that.getString(R.string.extend_dialog_description)
                    val tcknVisible = that.hasChildInfo
                    val negtiveText = that.getString(R.string.cancel)
                    val positiveText = that.getString(R.string.continue_text)
                    // These are class-level fields, not bundle arguments, so they must be set
                    // before show and stay set for later dialogs; case 5 reads tcknVisible from
                    // here, so the ID check only blocks when hasChildInfo was true.
                    RadioDialogFragment.startButtonText = negtiveText
                    RadioDialogFragment.endButtonText = positiveText
                    RadioDialogFragment.tcknVisible = tcknVisible
                    val arguments = Bundle()
                    arguments.putString("FragmentResultRequestBundleKey", resultListener)
                    arguments.putString("TextBundleKey", desc)
                    arguments.putParcelableArrayList("ListBundleKey", radioList)
                    // With empty allowed, case 5 turns a confirm with no item checked into a
                    // RESULT_CANCELED result and closes the dialog.
                    arguments.putBoolean("EmptyAllowedBundleKey", true)
                    RadioDialogFragment()
                        .apply {
                            this.arguments = arguments
                        }.show(
                            that.supportFragmentManager,
                            RadioDialogFragment::class.java.simpleName
                        )
                }
            }

            4 -> {
                val that = target as BaseDialogFragment<*>
                // The clicked view must be a MaterialButton; the cast throws ClassCastException
                // for any other view.
                that.onStartClick((view as MaterialButton))
            }

            5 -> {
                val that = target as RadioDialogFragment
                // binding2 must be non-null here, so this only works while the dialog's view
                // exists.
                val tcknText = that.binding2!!.inputEditText.text
                // A valid TCKN has 11 digits, a non-zero digit sum and an even last digit
                val tcknChecked = tcknText?.toString()?.let { tckn ->
                    val valid = if (TextUtils.isDigitsOnly(tckn) && tckn.length == 11) {
                        // Each char becomes one digit: 12345678902 gives a sum of 47 and last
                        // digit 2, so it passes; 00000000000 fails on the zero sum and 12345678901
                        // on the odd last digit.
                        val digits = tckn.toCharArray().map { it.toString().toInt() }.toIntArray()
                        if (digits.sum() != 0) {
                            digits.last() % 2 != 1
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    // Because let is inline, return exits onClick itself, so an invalid ID with
                    // the field visible sets the error and sends no result; with the field hidden,
                    // an invalid value does not block.
                    if (!valid && RadioDialogFragment.tcknVisible) {
                        that.binding2!!.inputLayout.error = that.getString(R.string.tckn_error)
                        return
                    }
                    Unit
                }
                // tcknChecked is null only when the edit text has no Editable; an empty string
                // reaches the length check above and fails there.
                if (tcknChecked == null && RadioDialogFragment.tcknVisible) {
                    that.binding2!!.inputLayout.error = that.getString(R.string.tckn_error)
                } else {
                    // With a null adapter nothing is sent and the dialog stays open; a null items
                    // list counts as no selection, and if several items are checked only the first
                    // is used.
                    that.binding2!!.recyclerView.adapter?.apply {
                        (items?.firstOrNull {
                            (it as CymeTraExpiryDurationsCardRadioModel).isChecked
                        } as CymeTraExpiryDurationsCardRadioModel?).let {
                            // No selection with emptyAllowed sends RESULT_CANCELED and closes; no
                            // selection without it does nothing, so the dialog stays open for a
                            // choice.
                            if (it == null && that.emptyAllowed) {
                                that.sendFragmentResult(
                                    that.resultRequestKey,
                                    bundleOf(
                                        "ResultCodeBundleKey" to Activity.RESULT_CANCELED
                                    )
                                )
                                that.dismiss()
                            } else if (it != null) {
                                // Non-empty input is sent as the child ID string; empty or null
                                // input sends null under ResultChildTCBundleKey.
                                val childTckn = that.binding2!!.inputEditText.text
                                    .takeIf { text -> !text.isNullOrEmpty() }
                                    ?.let { that.binding2!!.inputEditText.text?.toString() }
                                that.sendFragmentResult(
                                    that.resultRequestKey,
                                    bundleOf(
                                        "ResultCodeBundleKey" to Activity.RESULT_OK,
                                        "ResultBundleKey" to it,
                                        "ResultChildTCBundleKey" to childTckn
                                    )
                                )
                                that.dismiss()
                            }
                        }
                    }
                }
            }

            6 -> {
                val that = target as MapNavigationFragment
                that.binding!!.run {
                    ViewUtils.show(poiGroup)
                    ViewUtils.show(btnGroupClose)

                    // Moves btnGroup from its current offset back to translationY 0 over 300 ms,
                    // after the POI group and its close button are made visible.
                    val animator = ObjectAnimator.ofFloat(btnGroup, "translationY", 0f)
                    animator.duration = 300
                    animator.start()

                }
            }

            7 -> {
                val that = target as MapFabBinding
                // A null Editable makes this a no-op.
                that.searchInput.text?.clear()
            }

            8 -> {
                val that = target as NfcApproveDialog
                // Passes the dialog itself to its own onCancel callback; this branch does not
                // dismiss it.
                that.onCancel.invoke(that)
            }

            9 -> {
                val that = target as QaAgePage
                // Empty input shows a toast. Input that is not a number or overflows Int, such as
                // "abc" or "99999999999", throws and gets the same toast, as does any exception from
                // onAgeSelected.
                var value = ""
                // value stays empty when there is no text, so the empty-input branch runs.
                that.ageEditText?.text?.apply { value = this.toString() }

                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Integer.valueOf accepts a leading sign, so -5 reaches onAgeSelected; no
                        // range check is made here.
                        that.onAgeSelected(Integer.valueOf(value))
                    } catch (e: Exception) {
                        Toast.makeText(
                            that.ageEditText!!.context,
                            "Lütfen Yaşınızı Girin",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        that.ageEditText!!.context,
                        "Lütfen Yaşınızı Girin",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Reached for kind 10. Unlike case 5, an allowed empty selection sends RESULT_OK
                // with a PassportResult of three empty strings, and the result goes straight
                // through parentFragmentManager under fragmentResultRequestKey.
                val that = target as VaccineCardRadioDialog
                that.binding2!!.recyclerView.adapter?.apply {
                    (items?.firstOrNull {
                        (it as BaseVaccineCardRadioModel).isChecked
                    } as BaseVaccineCardRadioModel?).let {
                        if (it == null && that.emptyAllowed) {
                            that.parentFragmentManager
                                .setFragmentResult(
                                    that.fragmentResultRequestKey,
                                    bundleOf(
                                        "ResultCodeBundleKey" to Activity.RESULT_OK,
                                        "ResultBundleKey" to PassportResult("", "", "")
                                    )
                                )
                            that.dismiss()
                        } else if (it != null) {
                            // The first checked item is sent as is; with nothing checked and empty
                            // not allowed, neither branch runs and the dialog stays open.
                            that.parentFragmentManager
                                .setFragmentResult(
                                    that.fragmentResultRequestKey,
                                    bundleOf(
                                        "ResultCodeBundleKey" to Activity.RESULT_OK,
                                        "ResultBundleKey" to it
                                    )
                                )
                            that.dismiss()
                        }
                    }
                }
            }
        }
    }
}
