/*
 * Routes results from several Android callback interfaces through one class. The private
 * constructor stores an integer tag plus two captured values, and each public secondary
 * constructor fixes the tag and what those two values hold. accept and onChanged branch on the
 * tag, while onActivityResult, onFragmentResult and loadEvents cast str and options without
 * checking it. A caller must therefore register each instance only for the method that matches the
 * constructor it used, or the casts throw ClassCastException.
 */
package app.dispatch3

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.binding3.ScrollFormBinding
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as StoredEvent
import app.sylavan.CymeTraCheckInfoDialog
import app.rx.functions.ThrowingConsumer
import com.google.android.datatransport.runtime.TransportContext
import kotlin.Pair as MetadataEntry
import app.ui.CymeTraQueryFragment
import app.ui.injected.OnboardingLoginView

import com.caldetra.guvenlekal.data.model.cymetra.HealthStatus
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.data.model.passport.WebViewUrlModel
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM

import tr.gov.saglik.hayatevesigar.R

// One callback object for several places; id selects which behaviour and which captured values apply.
class CallbackHandler private constructor(val id: Int, val str: Any, val options: Any) :
    ThrowingConsumer<Any?>, Observer<Any?>, ActivityResultCallback<Boolean?>,
    FragmentResultListener {

    /**
     * Tag 6: accept reports whether a throwable arrived and clears the view model's loading flag.
     */
    constructor(result: MutableLiveData<Boolean>, viewModel: CymeTraViewModel) : this(6, result, viewModel)

    constructor(viewModel: VaccineCardListVM, item: VaccineCardDetail) : this(7, viewModel, item)

    constructor(store: EventStore, transportContext: TransportContext) : this(1, store, transportContext)

    constructor(fragment: CymeTraQueryFragment, cymeTraString: String) : this(4, fragment, cymeTraString)

    constructor(requestKey: String, activity: RiskDetailActivity) : this(3, requestKey, activity)

    /**
     * Tag 2: onActivityResult calls success on true and fail on false.
     */
    constructor(success: () -> Any?, fail: () -> Any?) : this(2, success, fail)

    constructor(loginView: OnboardingLoginView, binding: ScrollFormBinding) : this(5, loginView, binding)

    /**
     * Needs an instance built with tag 1. It loads the batch for the captured transport context,
     * reads every event_metadata row whose event_id is in that batch, and returns the same list
     * with each event rebuilt to include its metadata pairs.
     */
    fun loadEvents(db: Any): Any {
        val store = str as EventStore
        val context = options as TransportContext
        val database = db as SQLiteDatabase

        val events: MutableList<StoredEvent> = ArrayList()
        // The event query and row reading are private in the library: its public loadBatch does that work.
        events.addAll(store.loadBatch(context))
        // Maps an event id to its name/value pairs; a HashSet collapses duplicate rows with the
        // same name and value.
        val metadataEvents = HashMap<Long, MutableSet<MetadataEntry<String, String>>>()
        val sb = StringBuilder()
        sb.append("event_id")
        sb.append(" IN (")
        // Builds the selection clause, e.g. ids 3, 7 and 9 give "event_id IN (3,7,9)"; the comma
        // check stops a trailing comma after the last id.
        for (i in events.indices) {
            val id: Long = events[i].id
            sb.append(id)
            if (i < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        val dbvar = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            sb.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (dbvar.moveToNext()) {
                val eventId: Long = dbvar.getLong(0)
                // The first row seen for an id creates that id's set; later rows add to it.
                var set = metadataEvents[eventId]
                if (set == null) {
                    set = HashSet()
                    metadataEvents[eventId] = set
                }
                set.add(
                    MetadataEntry(
                        dbvar.getString(1),
                        dbvar.getString(2)
                    )
                )
            }
        } finally {
            dbvar.close()
        }
        // A list iterator allows set() to replace each element in place, so the batch order is
        // kept.
        val li = events.listIterator()
        while (li.hasNext()) {
            val e: StoredEvent = li.next()
            // Events with no metadata rows stay exactly as loaded.
            if (!metadataEvents.containsKey(e.id)) {
                continue
            }
            val builder = e.event.toBuilder()
            // This lookup cannot return null here, because containsKey was checked just above.
            for (metadataEntry in metadataEvents[e.id]!!) {
                builder.addMetadata(
                    metadataEntry.first,
                    metadataEntry.second
                )
            }
            // The replacement keeps the event's id and transport context and swaps in only the
            // rebuilt event.
            li.set(
                PersistedEvent.create(
                    e.id,
                    e.transportContext,
                    builder.build()
                )
            )
        }

        return events
    }

    override fun accept(t: Any?) {
        when (id) {
            6 -> {
                val result = str as MutableLiveData<Boolean>
                val viewModel = options as CymeTraViewModel
                // Success means t is null. A non-null t must be a Throwable or the cast throws.
                result.postValue((t as Throwable?) == null)
                // Loading is cleared in both the success and the failure case.
                viewModel.loading.postValue(false)
            }
            else -> {
                // This branch serves tag 7, and every tag other than 6 reaches it.
                val viewModel = str as VaccineCardListVM
                val item = options as VaccineCardDetail
                val response = t as BaseVaccineCardResponse<*>
                viewModel.hideLoading()
                // A missing result sets item.url to null rather than keeping its earlier value.
                val result = response.result as WebViewUrlModel?
                item.url = result?.webViewUrl
                // The item is posted even when no URL came back.
                viewModel.selectedVaccineCard.postValue(item)
            }
        }
    }

    override fun onChanged(t: Any?) {
        when (id) {
            4 -> {
                val fragment = str as CymeTraQueryFragment
                val result = t as CymeTraQueryResult?
                if (result != null) {
                    // Only RISKY gets the red warning dialog; every other status gets the green
                    // success dialog. Both dialogs use the same fragment tag.
                    if (result.currentHealthStatus == HealthStatus.RISKY) {
                        CymeTraCheckInfoDialog(
                            R.drawable.icon_warning_red_bg,
                            R.drawable.icon_warning_fg,
                            fragment.getString(
                                R.string.person_with_tckn_number_and_name_risky,
                                result.maskedIdentityNumber ?: " ",
                                NameFormatter.fullName(result, StringBuilder(), ' ')
                            ),
                            fragment.getString(R.string.is_risky),
                            R.color.red,
                            hesResult = result
                        ).show(fragment.parentFragmentManager, "CymeTraCheckInfoDialogWarning")
                    } else {
                        CymeTraCheckInfoDialog(
                            R.drawable.icon_success_green_bg,
                            R.drawable.icon_success_fg,
                            fragment.getString(
                                R.string.person_with_tckn_number_and_name,
                                result.maskedIdentityNumber ?: " ",
                                NameFormatter.fullName(result, StringBuilder(), ' ')
                            ),
                            fragment.getString(R.string.is_riskless),
                            R.color.colorPrimary,
                            hesResult = result
                        ).show(fragment.parentFragmentManager, "CymeTraCheckInfoDialogWarning")
                    }
                }
            }
            else -> {
                // Every tag other than 4 lands here, which is meant for instances built with tag
                // 5.
                onVerificationResult(t as User?, str as OnboardingLoginView, options as ScrollFormBinding)
            }
        }
    }

    override fun onActivityResult(result: Boolean?) {
        // A null result makes this cast throw before either lambda runs.
        result as Boolean
        if (result) {
            (this.str as () -> Any?)()
        } else {
            (this.options as () -> Any?)()
        }
    }

    override fun onFragmentResult(resultKey: String, result: Bundle) {
        val requestKey = str as String
        val activity = options as RiskDetailActivity
        // Results delivered under any other key are ignored and left in place.
        if (requestKey == resultKey) {
            if (result.getInt("Result") == Activity.RESULT_OK) {
                activity.viewModel.fetchRiskDetail()
            }
            // The stored result is cleared for this key whatever its value, so it is not delivered
            // again.
            activity.supportFragmentManager.clearFragmentResult(requestKey)
        }
    }

    private fun onVerificationResult(
        user: User?, loginView: OnboardingLoginView,
        binding: ScrollFormBinding
    ) {
        // A non-null user means the code was verified; null means verification failed.
        if (user != null) {
            // The timer is stopped so it cannot act on a step that is already finished.
            loginView.countDownTimer?.cancel()
            val onBrdAct = (loginView.context as OnboardingActivity)
            val activityBinding = onBrdAct.binding
            // showAll is set before notifyDataSetChanged so the adapter's count includes every
            // page before the jump below.
            onBrdAct.pagerAdapter.showAll =
                true
            onBrdAct.pagerAdapter.notifyDataSetChanged()
            // Jumps with animation to the second-to-last page, e.g. a count of 5 gives index 3.
            // Swiping is then locked so the user cannot return to this page.
            activityBinding.viewPager.setCurrentItem(onBrdAct.pagerAdapter.count - 2, true)
            activityBinding.viewPager.swipeLocked = true
        } else {
            // On failure the error is shown on the code field, and the field and button are
            // re-enabled so the user can retry.
            binding.verificationCodeEditText
                .setError(
                    loginView
                        .context.getString(R.string.validation_verification_code_error)
                )
            binding.verificationCodeEditText.isEnabled = true
            binding.verificationCodeEditText.requestFocus()
            binding.loginButton.isEnabled = true
        }
    }
}
