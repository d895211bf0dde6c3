/*
 * Shows a contact-report form that displays the Tckn field when the fragment is flagged as
 * citizen, and the passport and name fields otherwise. The flag comes from the arguments in
 * onCreate. The view model receives the context there and again on each start. onViewCreated sets
 * the date limits and field visibility, then registers handler objects on the view model's
 * LiveData. Contact names are fetched into the view model only when it has none yet, and the
 * report button is handled by a separate click handler.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.caldetra.guvenlekal.viewmodel.ReportContactVM
import textinput.PhoneNumberFormatWatcher
import app.binding3.SettingsFormBinding
import app.helper.hide
import app.helper.show
import app.ui.util.observeLiveData
import app.ui.util.setViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import tr.gov.saglik.hayatevesigar.R
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ReportContactFragment : HiltReportContactFragment() {

    var binding: SettingsFormBinding? = null

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    var isCitizen = false

    val viewModel: ReportContactVM by viewModels()

    override fun getScreenName(): Int {
        return R.string.screen_name_report_contact_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.context = requireContext()
        // getBoolean yields false when the key is absent, which selects the passport layout;
        // requireArguments throws if there are no arguments at all.
        isCitizen = requireArguments().getBoolean("IsIAmCitizen")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The form is inflated and kept in binding only when the superclass returns no view.
        return super.onCreateView(inflater, container, savedInstanceState)
            ?: SettingsFormBinding.inflate(inflater, container, false).also {
                binding = it
            }.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onStart() {
        super.onStart()
        viewModel.context = requireContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val birthDate = binding!!.etBirthDate
        // Birth date has no lower limit and cannot be later than now.
        birthDate.minDate = null
        birthDate.maxDate = Calendar.getInstance()
        val contactDate = binding!!.etContactDate
        // The contact date may lie at most 14 days in the past
        val earliestContactDate = Calendar.getInstance()
        // Calendar.add carries across month boundaries, so on the 5th of a month the earliest
        // allowed date falls in the previous month.
        earliestContactDate.add(Calendar.DAY_OF_MONTH, -14)
        contactDate.minDate = earliestContactDate
        contactDate.maxDate = Calendar.getInstance()
        if (isCitizen) {
            binding!!.tilTckn.show()
            binding!!.llPassportContainer.hide()

            binding!!.tilFirstName.hide()

            binding!!.tilLastName.hide()
        } else {

            binding!!.tilTckn.hide()
            binding!!.llPassportContainer.show()

            binding!!.tilFirstName.show()

            binding!!.tilLastName.show()
            val vm = viewModel
            vm.initForeignerMode()
            // Load the list only once
            if (vm.contactNames.value.isNullOrEmpty()) {
                // The fetch runs on an IO thread, so results and error messages go through
                // postValue, and the disposable is kept in the view model's composite.
                val disposable = vm.repository.historyStore.fetchContactNames()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ vm.contactNames.postValue(it) }, { vm.message.postValue(it.message) })
                vm.compositeDisposable.add(disposable)
            }

        }
        // These observers are registered in both modes, so names and messages reach their handlers
        // whichever layout is shown.
        observeLiveData(
            viewModel.contactNames,
            SpinnerAdapterSetter(this)
        )
        observeLiveData(
            viewModel.primaryContact,
            ContactReportSuccessHandler(this)
        )

        observeLiveData(viewModel.message, ReportTextHandler(this))
        observeLiveData(
            viewModel.secondaryContact,
            NoMernisMatchHandler(this)
        )


        binding!!.etPhoneNumber.addTextChangedListener(PhoneNumberFormatWatcher())
        // Submitting is delegated to a handler that receives this fragment, the same pattern the
        // observers above use.
        binding!!.btnContactReport.setViewClickListener(ReportContactClickHandler(this))

    }

}
