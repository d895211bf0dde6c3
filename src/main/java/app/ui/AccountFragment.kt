/*
 * Shows the current user's account details and the Bluetooth, location and notification switches,
 * and connects the screen's buttons to click listener classes that receive this fragment.
 * onCreateView builds the binding from the inflated layout. onViewCreated attaches listeners,
 * starts LiveData observers and may start a background account refresh. onResume refills the user
 * fields and switch states each time the screen comes back. The binding lives in a nullable field
 * from onCreateView until onDestroyView, and the other methods read it with !!, so they must only
 * run while the view exists. Rx work started here is added to the account view model's composite
 * disposable.
 */
package app.ui

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.data.model.user.UserHealthStatus
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import com.caldetra.guvenlekal.viewmodel.AccountViewModel
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import app.auth.CredentialsStore
import app.binding3.DetailScreenBinding
import app.helper.PermissionChecker
import app.helper.ViewUtils
import app.helper.addTo
import app.di.RxErrorHandler
import app.dispatch2.ResultDispatcher
import app.hilt.fragment.FragmentClickDispatcher
import app.ui.hilt2.ClickDispatcher
import dialog.ClickHandler
import functions.MultiCaseFunction
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import app.ui.util.observeLiveData
import app.ui.util.registerFragmentPermissionLauncher
import app.ui.util.showFragmentPermissionDenied
import tr.gov.saglik.hayatevesigar.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : HiltFragmentBase() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Read in onResume and onViewCreated; when its user is null, onResume leaves the detail fields
     * as the layout set them.
     */
    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Only the phone of its credentials is read, and it is shown as the registered number.
     */
    @Inject
    lateinit var credentialsProvider: CredentialsStore

    /**
     * Both view models are created lazily on first access by the viewModels() delegate and are
     * scoped to this fragment.
     */
    val authViewModel: AuthenticationViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no views after
     * they are destroyed.
     */
    var binding: DetailScreenBinding? = null

    /**
     * Built while the fragment is constructed; on success it flips Bluetooth through
     * toggleBluetooth, and on failure it shows the denial message with a cancel action that does
     * nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerFragmentPermissionLauncher(
            success = { toggleBluetooth() },
            fail = {
                showFragmentPermissionDenied(
                    message = getString(R.string.bluetooth_permission_denied_message),
                    cancel = NoOpAction
                )
            }
        )

    override fun getScreenName(): Int = R.string.screen_name_account

    /**
     * Switches the adapter to the opposite state and sets the switch to the requested state at
     * once, without waiting for the adapter to finish. getDefaultAdapter returns null on a device
     * without Bluetooth, and then nothing changes.
     */
    fun toggleBluetooth() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled) {
                bluetoothAdapter.disable()
                binding!!.bluetoothSwitch.isChecked = false
            } else {
                bluetoothAdapter.enable()
                binding!!.bluetoothSwitch.isChecked = true
            }
        }
    }

    /**
     * Returns "-" for null, for text that trims to nothing (the trim drops every character at or
     * below a space) and for the literal text "null"; any other value comes back unchanged, so "
     * " gives "-" and "Ali" gives "Ali".
     */
    fun formatOrDash(value: String?): String {
        return if (value == null || value.trim { it <= ' ' }.isEmpty() || value == "null") {
            "-"
        } else {
            value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_account, container, false)

        // A missing child view fails with its resource name, as generated view bindings do
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root must be a ScrollView or the cast throws. The views are passed in the binding
        // constructor's parameter order, which here follows the ids alphabetically, so a change to
        // the binding needs a matching change here.
        binding = DetailScreenBinding(
            view as ScrollView,
            findRequiredView<TextView>(R.id.accountSettingsTitleTextView),
            findRequiredView<TextView>(R.id.addPassportButton),
            findRequiredView<TextView>(R.id.ageTextView),
            findRequiredView<TextView>(R.id.ageTitleTextView),
            findRequiredView<View>(R.id.bluetoothBottomDivider),
            findRequiredView<View>(R.id.bluetoothClickBox),
            findRequiredView<TextView>(R.id.bluetoothDescription),
            findRequiredView<ImageView>(R.id.bluetoothIcon),
            findRequiredView<SwitchCompat>(R.id.bluetoothSwitch),
            findRequiredView<TextView>(R.id.bluetoothTitle),
            findRequiredView<TextView>(R.id.btnRegister),
            findRequiredView<TextView>(R.id.deleteAccountButton),
            findRequiredView<Group>(R.id.groupPassport),
            findRequiredView<TextView>(R.id.healthTextView),
            findRequiredView<TextView>(R.id.healthTitleTextView),
            findRequiredView<View>(R.id.locationBottomDivider),
            findRequiredView<View>(R.id.locationClickBox),
            findRequiredView<ImageView>(R.id.locationIcon),
            findRequiredView<SwitchCompat>(R.id.locationSwitch),
            findRequiredView<TextView>(R.id.locationTitle),
            findRequiredView<TextView>(R.id.logoutButton),
            findRequiredView<TextView>(R.id.nameTextView),
            findRequiredView<TextView>(R.id.nameTitleTextView),
            findRequiredView<SwitchCompat>(R.id.notificationSwitch),
            findRequiredView<View>(R.id.notificationsBottomDivider),
            findRequiredView<View>(R.id.notificationsClickBox),
            findRequiredView<TextView>(R.id.notificationsDescription),
            findRequiredView<ImageView>(R.id.notificationsIcon),
            findRequiredView<TextView>(R.id.notificationsTitle),
            findRequiredView<TextView>(R.id.passportTitleTextView),
            findRequiredView<TextView>(R.id.registeredNumberTextView),
            findRequiredView<TextView>(R.id.registeredNumberTitleTextView),
            findRequiredView<View>(R.id.separatorPassport),
            findRequiredView<View>(R.id.separatorView),
            findRequiredView<TextView>(R.id.sexTextView),
            findRequiredView<TextView>(R.id.sexTitleTextView),
            findRequiredView<View>(R.id.topDivider),
            findRequiredView<TextView>(R.id.updateInfoButton),
            findRequiredView<TextView>(R.id.updateNumberButton),
            findRequiredView<Barrier>(R.id.valueBarrier)
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super; nothing may touch binding from here until the next onCreateView.
        binding = null
    }

    /**
     * Runs on every resume, so changes made in system settings or permission dialogs while the
     * screen was away appear here.
     */
    override fun onResume() {
        super.onResume()
        val user = userContext.user
        if (user != null) {
            // Each name part is dashed on its own, so a user with no last name shows as "Ali -".
            binding!!.nameTextView.setText(
                String.format(
                    "%s %s",
                    formatOrDash(user.firstName),
                    formatOrDash(user.lastName)
                )
            )
            // A null gender yields null, which formatOrDash turns into "-".
            binding!!.sexTextView.setText(formatOrDash(user.gender?.toString(requireContext())))
            val dateOfBirth = user.dateOfBirth
            val age: String
            // A missing birth date shows "-", but a date that cannot be parsed shows an empty age,
            // so the two cases look different.
            if (!dateOfBirth.isNullOrEmpty()) {
                var years = ""
                try {
                    // The pattern is lenient and uses the default locale, so out-of-range fields
                    // roll over rather than fail, and text after a parsable prefix is ignored;
                    // only a failure to parse anything ends in the catch.
                    val birthDate = SimpleDateFormat("yyyy-MM-dd").parse(user.dateOfBirth!!)
                    val now = Calendar.getInstance().time
                    val birthCalendar = Calendar.getInstance()
                    birthCalendar.time = birthDate!!
                    val nowCalendar = Calendar.getInstance()
                    nowCalendar.time = now
                    // Example: a birthday in June viewed in March with a year difference of 24
                    // gives 23; a birthday on the 15th viewed on the 10th of the same month also
                    // gives one less; on the birthday itself the full 24 stands.
                    val yearDifference = nowCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
                    // One year less while this year's birthday is still ahead
                    years = (if (birthCalendar.get(Calendar.MONTH) > nowCalendar.get(Calendar.MONTH) ||
                        birthCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) &&
                        birthCalendar.get(Calendar.DAY_OF_MONTH) > nowCalendar.get(Calendar.DAY_OF_MONTH)
                    ) yearDifference - 1 else yearDifference).toString()
                } catch (e: Exception) {
                    // the age stays empty when the birth date cannot be read
                }
                age = years
            } else {
                age = "-"
            }
            binding!!.ageTextView.setText(age)
            // With no credentials the view receives null, which a TextView shows as empty text.
            binding!!.registeredNumberTextView.text = credentialsProvider.credentials?.phone
            binding!!.healthTextView.text = user.healthStatus?.toString(requireContext())
            // Only RISKY is shown in red; every other status, and a null status, uses
            // colorPrimary.
            binding!!.healthTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (user.healthStatus == UserHealthStatus.RISKY) R.color.red else R.color.colorPrimary
                )
            )
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter != null) {
            // The switch shows the adapter's real state; without an adapter it keeps whatever
            // state it had.
            binding!!.bluetoothSwitch.setChecked(adapter.isEnabled)
        }
        // Without fine location permission the switch is off even when location services are on.
        if (PermissionChecker.hasFineLocation(requireContext())) {
            binding!!.locationSwitch.setChecked(PermissionChecker.isLocationEnabled(requireContext()))
        } else {
            binding!!.locationSwitch.isChecked = false
        }
        // Defaults to on when the setting has never been saved.
        binding!!.notificationSwitch.isChecked =
            sharedPreferencesHelper.preferences.getBoolean("NOTIFICATION_SETTING", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Several listener classes get this fragment plus a number; the same class is used with 0
        // on one view and 1 on another, and the number tells those two uses apart.
        binding!!.bluetoothClickBox.setOnClickListener(PermissionOrPassportClickListener(this, 0))
        binding!!.locationClickBox.setOnClickListener(FragmentClickListener(this, 0))
        binding!!.notificationsClickBox.setOnClickListener(UpdateInfoClickListener(this, 0))
        binding!!.bluetoothDescription.setOnClickListener(ClickHandler(this))
        binding!!.notificationsDescription.setOnClickListener(FragmentClickDispatcher(this))
        binding!!.updateNumberButton.setOnClickListener(ClickDispatcher(this))
        binding!!.addPassportButton.setOnClickListener(PermissionOrPassportClickListener(this, 1))
        binding!!.deleteAccountButton.setOnClickListener(DispatchingClickListener(this, 1))
        binding!!.logoutButton.setOnClickListener(FragmentClickListener(this, 1))
        binding!!.updateInfoButton.setOnClickListener(UpdateInfoClickListener(this, 1))
        binding!!.btnRegister.setOnClickListener(DispatchingClickListener(this, 0))
        // With no tag, credentials are fetched on the io scheduler and passed to ResultDispatcher
        // on the main thread. "IDENTITY_CARD" shows the passport group and the update button. Any
        // other value does neither.
        val sharedTag = Application.sharedTag
        if (sharedTag == null) {
            val model = accountViewModel
            model.repository.authStore.fetchCredentials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(model.repository), RxErrorHandler.INSTANCE)
                .addTo(model.compositeDisposable)
        } else if (sharedTag == "IDENTITY_CARD") {
            ViewUtils.show(binding!!.groupPassport)
            ViewUtils.show(binding!!.updateInfoButton)
        }
        // Both observers receive this fragment, so they can update the screen when the view model
        // publishes a new value.
        observeLiveData(
            accountViewModel.vaccineInfoExists,
            VaccineInfoHandler2(this)
        )
        observeLiveData(
            accountViewModel.updateInfoResult,
            UpdateInfoHandler(this)
        )
        val model = accountViewModel
        val lastUpdate = model.sharedPreferencesHelper.getAccountRefreshCooldown()
        // The first time through, only a stamp is stored and no refresh runs.
        if (lastUpdate.isNullOrEmpty()) {
            model.sharedPreferencesHelper.setAccountRefreshCooldown(
                SimpleDateFormat("dd/MM/yyyy HH:mm").format(Calendar.getInstance().time)
            )
        } else {
            // Formatting and then parsing drops the seconds, so both times are compared at minute
            // precision.
            val now = SimpleDateFormat("dd/MM/yyyy HH:mm").format(Calendar.getInstance().time)
            val nowMillis = SimpleDateFormat("dd/MM/yyyy HH:mm").parse(now).time
            val lastUpdateMillis = SimpleDateFormat("dd/MM/yyyy HH:mm")
                .parse(model.sharedPreferencesHelper.getAccountRefreshCooldown()!!).time
            // The account is refreshed at most once every five minutes
            if (TimeUnit.MILLISECONDS.toMinutes(nowMillis - lastUpdateMillis) > 5L) {
                // The refreshed user is discarded by the empty consumer and errors go to
                // RxErrorHandler. No observeOn is needed because nothing here touches the views.
                model.repository.userStreamWithCredentials
                    // MultiCaseFunction is raw (one class for several cases); this case maps a user
                    // to the refreshed user.
                    .flatMap(MultiCaseFunction(model) as io.reactivex.functions.Function<User, SingleSource<User>>)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Functions.emptyConsumer(), RxErrorHandler.INSTANCE)
                    .addTo(model.compositeDisposable)
                // The stamp is reset as soon as the refresh is subscribed, not when it finishes,
                // so a refresh that fails still starts a new wait.
                model.sharedPreferencesHelper.setAccountRefreshCooldown(
                    SimpleDateFormat("dd/MM/yyyy HH:mm").format(Calendar.getInstance().time)
                )
            }
        }
        // Runs after the tag branch, so for an unchecked or missing user it hides the update
        // button even when the IDENTITY_CARD branch has just shown it.
        if (userContext.user == null || !userContext.user!!.mernisChecked) {
            ViewUtils.hide(binding!!.updateInfoButton)
            ViewUtils.show(binding!!.btnRegister)
        }
    }
}
