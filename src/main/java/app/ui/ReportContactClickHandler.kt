/*
 * When clicked, validates the report-contact form and, if every check passes, builds a
 * ReportContactRequest and submits it through the fragment's view model. Citizens are checked on
 * etTckn. Others are checked on etPassport, etFirstName and etLastName. Both then need a birth
 * date, a valid mobile number and a contact date. Only the first failing check's message is shown
 * through showError, and nothing is sent. On success the model shows loading, the request runs on
 * an IO thread, and the subscription is added to the model's composite disposable.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import app.dispatch.CallbackDispatcher
import app.dispatch2.ResultDispatcher
import app.helper.DateUtils
import app.ui.util.getTrimmedText
import com.caldetra.guvenlekal.data.model.user.ReportContactRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import tr.gov.saglik.hayatevesigar.R

class ReportContactClickHandler(
    val fragment: ReportContactFragment
) : Lambda<Unit>(1), (View) -> Unit {
    override operator fun invoke(view: View) {
        val binding = checkNotNull(fragment.binding)

        val note = binding.etTckn.getTrimmedText()
        val address = binding.etPassport.getTrimmedText()
        val phone = binding.etFirstName.getTrimmedText()
        val email = binding.etLastName.getTrimmedText()

        val contactDate = binding.etBirthDate.currentDate
        // Everything but digits is stripped, so "(532) 123 45 67" becomes "5321234567", which is
        // parsed as "+905321234567".
        val numberString: String? = binding.etPhoneNumber.text?.toString()
            ?.replace("[^0-9]".toRegex(), "")
        // Any parse exception becomes null, which makes isPhoneValid false.
        val number = try {
            fragment.phoneNumberUtil.parse("+90$numberString", null)
        } catch (ignored: Exception) {
            null
        }
        val isPhoneValid = number != null && fragment.phoneNumberUtil.isValidNumber(number)
                && fragment.phoneNumberUtil.getNumberType(number) == PhoneNumberUtil.PhoneNumberType.MOBILE

        val firstDateString = binding.etContactDate.currentDate
        val name = binding.etAddress.getTrimmedText()

        // The identity-group checks run first. Only when they yield null does the elvis fall
        // through to the shared checks, so the order of the branches decides which single error is
        // shown.
        @StringRes val errorStringRes = when {
            fragment.isCitizen -> {
                when {
                    // isDigitsOnly short-circuits before toInt, so letters never reach the
                    // conversion. For example, 12345678902 passes (11 digits, first digit 1, last
                    // digit 2 even), but 02345678902 fails on its leading zero.
                    note.isNullOrEmpty() -> R.string.tckn_error
                    // 11 digits, checked on the digit array, the last digit must be even
                    !(TextUtils.isDigitsOnly(note) && note.length == 11 &&
                            note.toCharArray().map { it.toString().toInt() }.toIntArray().let { digits ->
                                digits.first() != 0 && digits.last() % 2 != 1
                            }) -> R.string.tckn_error
                    else -> null
                }
            }
            else -> {
                when {
                    // An empty etPassport value also reports tckn_error.
                    address.isNullOrEmpty() -> R.string.tckn_error
                    phone.isNullOrEmpty() -> R.string.field_first_name_error
                    email.isNullOrEmpty() -> R.string.field_last_name_error
                    else -> null
                }
            }
        } ?: when {
            contactDate == null -> R.string.birthday_error
            !isPhoneValid -> R.string.validation_phone_number_error
            firstDateString == null -> R.string.field_contact_date_error
            else -> null
        }

        if (errorStringRes != null) {
            fragment.showError(fragment.getString(errorStringRes))
        } else {
            // Zeroes the time fields of the contact date before formatting.
            firstDateString?.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val type: String
            val nationality: String?
            var finalNote = note

            // Citizens send TR_IDENTITY with the etTckn value and no nationality. Others send
            // PASSPORT, with the spinner selection as nationality and the etPassport value as the
            // note.
            when {
                fragment.isCitizen -> {
                    type = "TR_IDENTITY"
                    nationality = null
                }
                else -> {
                    type = "PASSPORT"
                    nationality = binding.spinner.selectedItem as String?
                    finalNote = address
                }
            }

            // The validation above has ruled out null contactDate, firstDateString and number
            // before these `!!` operators run.
            val dateString1 = DateUtils.formatDate(contactDate!!, "yyyy-MM-dd")
            val dateString2 = DateUtils.formatDate(firstDateString!!, "yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'")

            // The phone is sent as the country code followed by the national number, for example
            // 90 and 5321234567 giving "905321234567".
            val request = ReportContactRequest(
                name,
                dateString1,
                dateString2,
                nationality,
                phone,
                finalNote!!,
                type,
                email,
                "${number!!.countryCode}${number.nationalNumber}"
            )

            val vm = fragment.viewModel
            vm.showLoading()
            val single = vm.repository.authStore.reportContact(request)
                .subscribeOn(Schedulers.io())
            // Success goes to CallbackDispatcher and errors go to ResultDispatcher, both built
            // around the same view model.
            val observer = ConsumerSingleObserver(CallbackDispatcher(vm), ResultDispatcher(vm))
            single.subscribe(observer)
            vm.compositeDisposable.add(observer)
        }
    }
}
