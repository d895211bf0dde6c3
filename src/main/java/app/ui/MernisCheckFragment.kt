/*
 * Collects a citizen's or foreigner's identity details in a form, checks them locally and sends
 * them to a Mernis check or verify call through the view model's repository. onCreateView builds a
 * FormContentBinding from the inflated layout, and onViewCreated adds input filters, click and tab
 * listeners, and observers on the view model's LiveData. The submit methods validate the fields in
 * a fixed order, showing a toast and returning at the first failure. Otherwise they build an Rx
 * Single whose result goes into a new MutableLiveData that MernisResultObserver watches. The
 * binding is only valid between onCreateView and onDestroyView, and every `binding!!` relies on
 * that.
 */
package app.ui

import app.dispatch3.ListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import com.caldetra.guvenlekal.data.model.user.PassportCheck
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel
import config.RemoteConfig
import app.ble2.LiveDataResultConsumer
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.FormContentBinding
import app.callbacks.MernisErrorCallback
import app.dispatch.ActionCallback
import app.dispatch.CallbackDispatcher
import extensions.addTo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import dialog.ClickHandler
import app.binding.ActionClickListener
import app.binding.CheckChangeListener
import app.dispatch2.ResultDispatcher
import repository.MernisResultMapper
import repository.MernisZipper
import repository.RepositoryResponseHandler
import textinput.DigitsOnlyFilter
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.keyOf
import app.ui.util.observeLiveData
import app.ui.util.sendFragmentResult as sendFragmentResultTo

/**
 * Hilt injects this fragment through the generated HiltMernisCheckFragment base class.
 */
@AndroidEntryPoint
class MernisCheckFragment : HiltMernisCheckFragment() {
    /**
     * The view model is scoped to this fragment, so it lives across view recreation and holds the
     * compositeDisposable that owns the network subscriptions.
     */
    val viewModel: MernisCheckViewModel by viewModels()
    /**
     * Cleared in onDestroy; nothing in this class adds to it.
     */
    val disposables: CompositeDisposable =
        CompositeDisposable()
    /**
     * Set once every required view is found in onCreateView and set to null in onDestroyView, so
     * any `binding!!` outside that window throws.
     */
    var binding: FormContentBinding? = null
    val homeDestination: Int by lazy {
        // Falls back to -1 when the argument is absent, which matches the default newInstance
        // stores.
        requireArguments().getInt("homeDestination", -1)
    }
    private val fragmentRequestKey: String by lazy {
        // Bundle.getString returns the default when the value stored under the key is null, so
        // keyOf() is used whenever newInstance received no request key.
        requireArguments().getString("FragmentRequestKey", keyOf())
    }
    /**
     * Starts as true and is replaced by the remote config flag in each onViewCreated.
     */
    var showMrzButton = true
    /**
     * Assigned in onCreate, because activity result callers must be registered before the fragment
     * is started.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Both arguments are always written into the bundle, including a null key and the -1
        // default, so the lazy getters above always find an entry.
        fun newInstance(
            fragmentRequestKey: String? = null,
            homeDestination: Int = -1
        ): MernisCheckFragment {
            return MernisCheckFragment().apply {
                arguments = Bundle().apply {
                    putInt("homeDestination", homeDestination)
                    putString("FragmentRequestKey", fragmentRequestKey)
                }
            }
        }
    }

    override fun getScreenName(): Int {
        // A string resource id rather than text, returned to the base class as this screen's name.
        return R.string.screen_name_mernis_auth
    }

    fun setupMrzButton() {
        val root = binding!!
        // post queues the action on the button's message queue, so it runs later on the main
        // thread rather than during this call; binding must be set when this is called.
        root.btnMRZ.post(MrzButtonAction(this, root))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MernisResultObserver(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_mernis_check, parent, false)
        // Each lookup yields the id of the first required view that is missing from the layout
        val missingId = run {
            // Each lookup is done in turn, and a missing view ends the run block at once with that
            // view's id.
            val age = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.age)
                ?: return@run R.id.age
            val ageLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.ageLayout)
                ?: return@run R.id.ageLayout
            val btnMRZ = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnMRZ)
                ?: return@run R.id.btnMRZ
            val citizenTabContent = ViewBindings.findChildViewById<Group>(view, R.id.citizenTabContent)
                ?: return@run R.id.citizenTabContent
            val contentLoading =
                ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.contentLoading)
                    ?: return@run R.id.contentLoading
            val dimBackground = ViewBindings.findChildViewById<View>(view, R.id.dimBackground)
                ?: return@run R.id.dimBackground
            val fatherName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.fatherName)
                ?: return@run R.id.fatherName
            val fatherNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.fatherNameLayout)
                ?: return@run R.id.fatherNameLayout
            val flProgressContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flProgressContainer)
                ?: return@run R.id.flProgressContainer
            val foreignerTabContent = ViewBindings.findChildViewById<Group>(view, R.id.foreignerTabContent)
                ?: return@run R.id.foreignerTabContent
            val icaoCodes = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.icaoCodes)
                ?: return@run R.id.icaoCodes
            val lastName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.lastName)
                ?: return@run R.id.lastName
            val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.lastNameLayout)
                ?: return@run R.id.lastNameLayout
            val llFormContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llFormContainer)
                ?: return@run R.id.llFormContainer
            val mernisDescription = ViewBindings.findChildViewById<TextView>(view, R.id.mernisDescription)
                ?: return@run R.id.mernisDescription
            val mernisTitle = ViewBindings.findChildViewById<TextView>(view, R.id.mernisTitle)
                ?: return@run R.id.mernisTitle
            val passport = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.passport)
                ?: return@run R.id.passport
            val passportLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.passportLayout)
                ?: return@run R.id.passportLayout
            val serialNumber = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.serialNumber)
                ?: return@run R.id.serialNumber
            val serialNumberLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.serialNumberLayout)
                    ?: return@run R.id.serialNumberLayout
            val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.submitButton)
                ?: return@run R.id.submitButton
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                ?: return@run R.id.tabLayout
            val tcNumber = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.tcNumber)
                ?: return@run R.id.tcNumber
            val tcNumberLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tcNumberLayout)
                ?: return@run R.id.tcNumberLayout
            val tvSpecialIdCheckbox =
                ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.tvSpecialIdCheckbox)
                    ?: return@run R.id.tvSpecialIdCheckbox
            // The layout's root must be a FrameLayout, because the binding stores it as one.
            val root = view as FrameLayout
            binding = FormContentBinding(
                root, age, ageLayout, btnMRZ,
                citizenTabContent, contentLoading, dimBackground, fatherName, fatherNameLayout,
                flProgressContainer, foreignerTabContent, icaoCodes, lastName,
                lastNameLayout, llFormContainer, mernisDescription, mernisTitle, passport,
                passportLayout, serialNumber, serialNumberLayout, submitButton,
                tabLayout, tcNumber, tcNumberLayout, tvSpecialIdCheckbox
            )
            // run is inline, so this return exits onCreateView itself, and the throw below is
            // reached only when a lookup failed.
            return root
        }
        // The resource name makes it clear which id the inflated layout did not contain.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Disposes anything still in the fragment's own disposable before the base class tears
        // down.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Clean-up our references to underlying views
     * to prevent memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read on every view creation, so a new config value takes effect the next time the view
        // is built.
        showMrzButton = RemoteConfig.getConfig().getBoolean("android_show_mrz_button")
        binding!!.apply {
            age.run {
                // Only digits are accepted, and at most four of them, which matches the four-digit
                // check on this field at submit time.
                filters = arrayOf(DigitsOnlyFilter(), InputFilter.LengthFilter(4))
            }
            serialNumber.run {
                filters = arrayOf(DigitsOnlyFilter(), InputFilter.LengthFilter(4))
            }
            tcNumber.run {
                // No length filter is set here; the 11-digit rule is enforced only in
                // submitTcknCheck.
                filters = arrayOf(DigitsOnlyFilter())
            }
            // The tab listener gets both the binding and the fragment, so it can switch between
            // the citizen and foreigner content groups.
            tabLayout.addOnTabSelectedListener(
                CitizenForeignerTabListener(this, this@MernisCheckFragment)
            )
            tvSpecialIdCheckbox.setOnCheckedChangeListener(CheckChangeListener(this@MernisCheckFragment))
            submitButton.setOnClickListener(
                ActionClickListener(this, this@MernisCheckFragment)
            )
            btnMRZ.setOnClickListener(ClickHandler(this@MernisCheckFragment))
        }
        // Captured once so the observers below keep this view's binding instead of reading the
        // nullable field later.
        val viewBinding = binding!!
        viewModel.run {
            // All observers use viewLifecycleOwner, so they stop when the view is destroyed even
            // though the view model lives on.
            selectedType
                .observe(viewLifecycleOwner, CallbackDispatcher(this@MernisCheckFragment))
            loading.observe(viewLifecycleOwner, ResultDispatcher(viewBinding))
            // checked is the same LiveData that submitTcknCheck reads to decide whether the serial
            // number is required.
            checked.observe(viewLifecycleOwner, ActionCallback(viewBinding))

            // observeLiveData is an extension helper; checkResult is handled by a callback that
            // holds the fragment and not the binding.
            observeLiveData(checkResult, CheckResultCallback(this@MernisCheckFragment))
        }
    }

    /**
     * Runs checks on passport number, surname and the four-digit field in that order, and only the
     * first failure is shown.
     */
    @Suppress("LongMethod", "ReturnCount", "MagicNumber")
    fun submitPassportCheck(isPassport: Boolean) {
        val root = binding!!
        // The passport field is read into serialNumber; a blank value, or the literal text "null",
        // is rejected below.
        val serialNumber = root.passport.text.toString().trim()
        val selectedCountryCode = root.icaoCodes.selectedItem as String
        val surname = root.lastName.text.toString().trim()
        // Named month but read from the age field; it must be exactly four digits, for example
        // "1990", so toInt cannot overflow.
        val month = root.age.text.toString().trim()

        if (serialNumber.isEmpty() ||
            serialNumber == "null"
        ) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.passport_number_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (surname.isEmpty()) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.surname_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (month.length != 4 ||
            !TextUtils.isDigitsOnly(month)
        ) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.birthday_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // A new LiveData is made for every submission, so results of earlier submissions never
        // reach this observer.
        val result = MutableLiveData<Boolean>()
        // true sends the data to checkPassport with handler argument 0 and MernisErrorCallback;
        // false sends it to verifyPassport with argument 1 and ResultDispatcher.
        if (isPassport) {
            val model = viewModel
            val repository = model.repository
            val check = PassportCheck(
                month.toInt(),
                selectedCountryCode,
                serialNumber,
                surname
            )
            val request = repository.cymeTraSource.checkPassport(check)
            val flatMapped = request.flatMap(RepositoryResponseHandler(repository, 0))
            // subscribeOn moves the request and the mapping onto the IO scheduler.
            val mapped = flatMapped.map(MernisResultMapper).subscribeOn(Schedulers.io())
            // doOnError passes the error to the callback first, then onErrorReturnItem turns it
            // into false, so ON_ERROR_MISSING is never reached by an upstream error.
            val guarded = mapped.doOnError(MernisErrorCallback(model, 0)).onErrorReturnItem(false)
            val observer = ConsumerSingleObserver(LiveDataResultConsumer(result, 1), Functions.ON_ERROR_MISSING)
            guarded.subscribe(observer)
            // The subscription is owned by the view model's disposable, not by the fragment, so
            // leaving the view does not cancel it.
            model.compositeDisposable.add(observer)
        } else {
            val model = viewModel
            val repository = model.repository
            val check = PassportCheck(
                month.toInt(),
                selectedCountryCode,
                serialNumber,
                surname
            )
            val request = repository.cymeTraSource.verifyPassport(check)
            val flatMapped = request.flatMap(RepositoryResponseHandler(repository, 1))
            val mapped = flatMapped.map(MernisResultMapper).subscribeOn(Schedulers.io())
            val guarded = mapped.doOnError(ResultDispatcher(model)).onErrorReturnItem(false)
            val observer = ConsumerSingleObserver(LiveDataResultConsumer(result, 2), Functions.ON_ERROR_MISSING)
            guarded.subscribe(observer)
            model.compositeDisposable.add(observer)
        }
        // The observer is tied to the view lifecycle and is dropped along with this view.
        result.observe(viewLifecycleOwner, MernisResultObserver(this))
    }

    /**
     * Runs checks on identity number, father name, the four-digit field and then the serial
     * number, and stops at the first failure.
     */
    @Suppress("LongMethod", "ReturnCount", "MagicNumber")
    fun submitTcknCheck(isPassport: Boolean) {
        val root = binding!!
        val tcNumber = root.tcNumber.text.toString().trim()
        val fatherName = root.fatherName.text.toString().trim()
        val month = root.age.text.toString().trim()
        val serialNumber = root.serialNumber.text.toString().trim()

        // Identity number: 11 digits, non-zero first digit, even last digit
        val isValidTc = if (TextUtils.isDigitsOnly(tcNumber) && tcNumber.length == 11) {
            val chars = tcNumber.toCharArray()
            val digits = IntArray(chars.size)
            for (index in chars.indices) {
                digits[index] = chars[index].toString().toInt()
            }
            // Example: "12345678902" passes, since its first digit 1 is not zero and its last
            // digit 2 is even; "02345678902" fails on its first digit, and "1234567890" fails the
            // length check before this line.
            digits.first() != 0 && digits.last() % 2 != 1
        } else {
            false
        }

        if (isValidTc.not()) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.tckn_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (fatherName.isEmpty()) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.father_name_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (month.length != 4 ||
            !TextUtils.isDigitsOnly(month)
        ) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.birthday_error),
                Toast.LENGTH_SHORT
            ).show()
            // The serial number must be exactly four characters with no space, unless checked is
            // true, in which case it is not checked at all.
            return
        } else if (viewModel.checked.value !=
            true &&
            (
                serialNumber.length != 4 ||
                    serialNumber.contains(" ")
                )
        ) {
            Toast.makeText(
                this@MernisCheckFragment.context,
                getString(R.string.tc_id_serial_number_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Each submission observes its own LiveData, as in submitPassportCheck.
        val result = MutableLiveData<Boolean>()
        // When isPassport is true, the data goes to checkMernis; otherwise it goes to
        // verifyMernis. Both zip the call with repository.userStream before mapping.
        if (isPassport) {
            val model = viewModel
            val repository = model.repository
            val data = MernisCheckData(
                tcNumber,
                fatherName,
                month.toInt(),
                if (model.checked
                    .value == true
                ) { null } else {
                    // When checked is true, null is sent in place of the serial number, which
                    // matches skipping its validation above.
                    serialNumber
                }
            )
            // zip emits only after both the check call and userStream succeed, and it fails if
            // either one fails; the zipped value then goes to ResultDispatcher before mapping.
            Single.zip(repository.cymeTraSource.checkMernis(data), repository.userStream, MernisZipper)
                .doOnSuccess(ResultDispatcher(repository))
                .map(MernisResultMapper)
                .subscribeOn(Schedulers.io())
                .doOnError(MernisErrorCallback(model, 1))
                .onErrorReturnItem(false)
                .subscribe(LiveDataResultConsumer(result, 2), Functions.ON_ERROR_MISSING)
                .addTo(model.compositeDisposable)
        } else {
            val model = viewModel
            val repository = model.repository
            val data = MernisCheckData(
                tcNumber,
                fatherName,
                month.toInt(),
                if (model.checked
                    .value == true
                ) { null } else {
                    serialNumber
                }
            )
            // Unlike the branch above, errors here go to ListenerAdapter, and the result consumer
            // is built with argument 3 instead of 2.
            Single.zip(repository.cymeTraSource.verifyMernis(data), repository.userStream, MernisZipper)
                .doOnSuccess(ResultDispatcher(repository))
                .map(MernisResultMapper)
                .subscribeOn(Schedulers.io())
                .doOnError(ListenerAdapter(model))
                .onErrorReturnItem(false)
                .subscribe(LiveDataResultConsumer(result, 3), Functions.ON_ERROR_MISSING)
                .addTo(model.compositeDisposable)
        }
        // The same observer type handles both branches' results.
        result.observe(viewLifecycleOwner, MernisResultObserver(this))
    }

    fun sendFragmentResult() {
        // The result bundle always holds -1 under "FragmentResult", sent under the request key
        // read from the arguments.
        sendFragmentResultTo(
            fragmentRequestKey,
            bundleOf("FragmentResult" to -1)
        )
    }
}
