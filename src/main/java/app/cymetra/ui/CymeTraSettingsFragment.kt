/*
 * Settings screen that lets the user choose whether immunity status, vaccine status and test
 * result are shared, either for themselves or for a child identified by tckn. onCreateView looks
 * up each required view by ID and builds a MainPanelBinding, which lives until onDestroyView
 * clears it. onViewCreated fills the test descriptions from remote config and fetches the current
 * preferences on the io scheduler. It then hooks up the observers, the continue button and the tab
 * listener. confirmSave runs the confirm-then-save flow through the suppressSwitchChange flag, and
 * it relies on the binding, tckn and sharePrefs already being set.
 */
package app.cymetra.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding3.MainPanelBinding
import app.binding3.SettingsSwitchBinding
import app.callbacks.CymeTraErrorCallback
import app.callbacks.CymeTraLoadingOffAction
import app.callbacks.CymeTraLoadingOffRunnable
import app.callbacks.CymeTraResponseCallback
import app.base.LifecycleCallbacks
import app.helper.addTo
import app.observer.InitializedObserver
import app.qrgenerate.ViewClickListener
import livedata.LoadingHelper
import io.reactivex.schedulers.Schedulers
import config.RemoteConfig
import app.ui.util.showDialogParams
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.cymetra.ChangeSharePrefsRequest
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraSettingsFragment : HiltAppFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! reads in confirmSave and
     * onViewCreated throw outside that window.
     */
    private var binding: MainPanelBinding? = null
    val viewModel by viewModels<CymeTraViewModel>()
    /**
     * Sent as childIdentityNumber when saving from tab position 1; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tckn: String
    /**
     * The last loaded preferences; saves compare against them, so an unchanged set of switches
     * sends no request.
     */
    lateinit var sharePrefs: GetSharePrefsResponse
    /**
     * True means the next switch change asks for confirmation; false marks the programmatic
     * revert, which confirmSave consumes by setting the flag back to true.
     */
    private var suppressSwitchChange: Boolean = true

    override fun getScreenName() = R.string.screen_hes_code_settings_fragment

    /**
     * Either opens the confirmation dialog for a switch change or, when the change is the revert
     * made in onStart, just re-arms the flag.
     */
    fun confirmSave(switchView: SwitchCompat) {
        // Captured once, so the dialog callbacks use the panel that existed when the dialog
        // opened.
        val p = binding!!
        if (suppressSwitchChange) {
            val message = getString(R.string.hes_setting_save_confirmation)
            val params = DialogParams(
                text = message,
                startButtonParams = ButtonParams(R.string.yes),
                endButtonParams = ButtonParams(R.string.no),
            )
            val activity = requireActivity()
            activity.showDialogParams(params, object : LifecycleCallbacks() {
                override fun onStart() {
                    // Revert the switch; the resulting change must not ask again
                    suppressSwitchChange = false
                    switchView.isChecked = !switchView.isChecked
                }

                // Reads every switch of the active tab rather than just switchView, so the request
                // carries all three flags as currently shown.
                override fun onDestroy() {
                    // Position 1 uses firstItem and adds tckn; it is the same position for which
                    // SettingsTabSelectionListener shows llForChildren.
                    if (p.tabLayout.selectedTabPosition == 1) {
                        val immunityStatus = p.firstItem.diseaseSwitch.isChecked
                        val vaccineStatus = p.firstItem.vaccineSwitch.isChecked
                        val testResult = p.firstItem.testSwitch.isChecked

                        val request = ChangeSharePrefsRequest(
                            shareImmunityStatus = immunityStatus,
                            shareVaccineStatus = vaccineStatus,
                            shareTestResult = testResult,
                            childIdentityNumber = tckn
                        )

                        // Example: loaded immunity is true, vaccine false and test false, and the
                        // switches now read true, true, false. Vaccine differs, so the request is
                        // sent. If all three match, nothing is sent and refreshing is left
                        // untouched.
                        if (
                            sharePrefs.sharingImmunityStatus != request.shareImmunityStatus ||
                            sharePrefs.sharingVaccineStatus != request.shareVaccineStatus ||
                            sharePrefs.sharingTestResult != request.shareTestResult
                        ) {
                            val model = viewModel
                            // Set before subscribing; the network call itself runs on the io
                            // scheduler.
                            model.refreshing.value = true
                            val disposable = model.repository.userStore.changeChildSharePrefs(request)
                                .subscribeOn(Schedulers.io())
                                .subscribe(CymeTraLoadingOffAction(model), CymeTraErrorCallback(model, 1))
                            // Held by the view model's compositeDisposable, not by the fragment's
                            // view.
                            model.compositeDisposable.add(disposable)
                        }
                    } else {
                        val immunityStatus = p.secondItem.diseaseSwitch.isChecked
                        val vaccineStatus = p.secondItem.vaccineSwitch.isChecked
                        val testResult = p.secondItem.testSwitch.isChecked

                        // No childIdentityNumber here; this branch saves through changeSharePrefs
                        // instead of changeChildSharePrefs, with a different success callback
                        // type.
                        val request = ChangeSharePrefsRequest(
                            shareImmunityStatus = immunityStatus,
                            shareVaccineStatus = vaccineStatus,
                            shareTestResult = testResult
                        )

                        if (
                            sharePrefs.sharingImmunityStatus != request.shareImmunityStatus ||
                            sharePrefs.sharingVaccineStatus != request.shareVaccineStatus ||
                            sharePrefs.sharingTestResult != request.shareTestResult
                        ) {
                            val model = viewModel
                            model.refreshing.value = true
                            val disposable = model.repository.userStore.changeSharePrefs(request)
                                .subscribeOn(Schedulers.io())
                                .subscribe(CymeTraLoadingOffRunnable(model), CymeTraErrorCallback(model, 1))
                            model.compositeDisposable.add(disposable)
                        }
                    }
                }
            })
        } else {
            // This call came from the revert in onStart, so no dialog is shown and the next user
            // change asks again.
            suppressSwitchChange = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hes_code_settings, container, false)

        // Reports the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnSearch = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSearch)
            ?: missingView(R.id.btnSearch)
        val contentLoading = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.contentLoading)
            ?: missingView(R.id.contentLoading)
        val dimBackground = ViewBindings.findChildViewById<View>(view, R.id.dimBackground)
            ?: missingView(R.id.dimBackground)
        val flProgressContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flProgressContainer)
            ?: missingView(R.id.flProgressContainer)
        // Each included switch layout is bound with its own SettingsSwitchBinding before being
        // passed into MainPanelBinding.
        val childView = ViewBindings.findChildViewById<View>(view, R.id.layout_hesSettings_child)
            ?: missingView(R.id.layout_hesSettings_child)
        val childSettings = SettingsSwitchBinding.bind(childView)
        val meView = ViewBindings.findChildViewById<View>(view, R.id.layout_hesSettings_me)
            ?: missingView(R.id.layout_hesSettings_me)
        val meSettings = SettingsSwitchBinding.bind(meView)
        val llForChildren = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_forChildren)
            ?: missingView(R.id.ll_forChildren)
        val llForMe = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_forMe)
            ?: missingView(R.id.ll_forMe)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: missingView(R.id.tabLayout)
        val tcknLayout = ViewBindings.findChildViewById<EditText>(view, R.id.tcknLayout)
            ?: missingView(R.id.tcknLayout)
        val tvForChildrenDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_forChildrenDescription)
            ?: missingView(R.id.tv_forChildrenDescription)
        val tvForMeDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_forMeDescription)
            ?: missingView(R.id.tv_forMeDescription)
        val tvTcknSearch = ViewBindings.findChildViewById<TextView>(view, R.id.tv_tcknSearch)
            ?: missingView(R.id.tv_tcknSearch)

        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        val root = view as FrameLayout
        binding = MainPanelBinding(
            root, btnSearch, contentLoading, dimBackground, flProgressContainer, childSettings, meSettings,
            llForChildren, llForMe, tabLayout, tcknLayout, tvForChildrenDescription, tvForMeDescription,
            tvTcknSearch
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val p = binding!!

        // Only the English locale gets the en key; every other language gets the tr text, and both
        // items show the same string.
        val text = if (Locale.getDefault().language == "en") {
            RemoteConfig.getConfig().getString("preferences_test_status_text_en")
        } else {
            RemoteConfig.getConfig().getString("preferences_test_status_text_tr")
        }
        p.firstItem.testDescription.text = text
        p.secondItem.testDescription.text = text
        val model = viewModel
        // Created before the fetch so CymeTraResponseCallback can deliver into it; the error
        // callback gets 0 here, while saves pass 1.
        val settingsLoading = LoadingHelper.start<GetSharePrefsResponse>(model.refreshing, true)
        model.repository.userStore.getSharePrefs()
            .subscribeOn(Schedulers.io())
            .subscribe(CymeTraResponseCallback(settingsLoading, model, 0), CymeTraErrorCallback(model, 0))
            .addTo(model.compositeDisposable)
        // Both observers use viewLifecycleOwner, so they stop at onDestroyView together with the
        // binding.
        settingsLoading.observe(viewLifecycleOwner, SettingsObserver(p, this))
        viewModel.loading.observe(viewLifecycleOwner, InitializedObserver(p, this))
        p.continueButton.setOnClickListener(ViewClickListener(p, this))
        val settingsTab = SettingsTabSelectionListener(p)
        p.tabLayout.addOnTabSelectedListener(settingsTab)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
