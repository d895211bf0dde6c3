/*
 * Handles clicks for three flows, and the constructor that built the listener picks the flow. Kind
 * 2 submits quiz answers, kind 1 requests a phone-change code and kind 0 confirms the change with
 * that code. The fields hold the constructor arguments as Any, and the matching branch of onClick
 * casts them back. When kinds 1 and 0 are built with the same Ref, kind 1 stores the parsed number
 * in it and kind 0 reads it back. Each branch starts an RxJava request on the io scheduler and
 * observes a MutableLiveData that its callbacks receive.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import app.binding3.FormBinding3
import hes.ChangePhoneNumberMapper
import app.callbacks.AuthenticationCallback
import app.callbacks.LiveDataResultCallback
import app.callbacks.PhoneNumberCallback
import app.callbacks.ResultCallback
import app.dispatch.ActionCallback
import app.dispatch.CallbackDispatcher2
import app.dispatch.ResultHandler
import app.helper.ViewUtils
import app.hes.RegistrationMapper
import app.qa.fragment.QaQuestionsFragment
import io.reactivex.schedulers.Schedulers
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.caldetra.guvenlekal.data.model.qa.QAQuestion
import com.caldetra.guvenlekal.data.model.qa.SubmitQAResult
import com.caldetra.guvenlekal.data.model.qa.QAResult
import io.reactivex.Single
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumber
import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import tr.gov.saglik.hayatevesigar.R

class MultiActionClickListener : View.OnClickListener {

    val target: Any
    val owner: Any
    val probe: Any
    /**
     * Kind is 0, 1 or 2 and is fixed by the constructor; it decides which casts onClick applies to
     * the other three fields.
     */
    val kind: Int

    /**
     * The kind 0 and kind 1 constructors take the same types; only the parameter order decides the
     * kind.
     */
    constructor(binding: FormBinding3, activity: UpdateAccountNumberActivity, phone: Ref.ObjectRef<Phonenumber.PhoneNumber?>) : super() {
        target = binding
        owner = activity
        probe = phone
        kind = 0
    }

    constructor(binding: FormBinding3, phone: Ref.ObjectRef<Phonenumber.PhoneNumber?>, activity: UpdateAccountNumberActivity) : super() {
        target = binding
        owner = activity
        probe = phone
        kind = 1
    }

    constructor(radioGroup: LinearLayout, fragment: QaQuestionsFragment, question: QAQuestion) : super() {
        target = radioGroup
        owner = fragment
        probe = question
        kind = 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                target as LinearLayout
                owner as QaQuestionsFragment
                probe as QAQuestion

                // Keys are a1, a2 and so on by child position, and a child that is not a
                // MaterialCheckBox makes the cast throw. With three boxes and only the second
                // checked, the map is a1=false, a2=true, a3=false, and a4 falls back to "false"
                // below. Boxes past the fourth are read but not sent.
                val answers = mutableMapOf<String, String>()
                for (index in 0 until target.childCount) {
                    answers["a${index + 1}"] = (target.getChildAt(index) as MaterialCheckBox).isChecked.toString()
                }
                val qID = probe.id
                val viewModel: QAViewModel = owner.viewModel
                val resultLiveData = MutableLiveData<Any>()

                val r = viewModel.repository
                val single = r.riskStore.submitQA(
                        SubmitQAResult(
                                a1 = answers["a1"] ?: "false",
                                a2 = answers["a2"] ?: "false",
                                a3 = answers["a3"] ?: "false",
                                a4 = answers["a4"] ?: "false",
                                qaId = qID
                        )
                ).subscribeOn(Schedulers.io())
                // The QA result passes first through ConnectionFunction and then through
                // RegistrationMapper, both built on the view model.
                val mapped = single.flatMap(app.ble2.ConnectionFunction(viewModel) as io.reactivex.functions.Function<QAResult, Single<QAResult>>).map(RegistrationMapper(viewModel))
                val disposable = mapped.doOnEvent(LiveDataResultCallback(resultLiveData, 3)).subscribe { _, _ -> }

                // The subscription goes into the view model's composite disposable, so disposing
                // that container cancels it.
                viewModel.compositeDisposable.add(disposable)

                // Using the view lifecycle owner stops delivery once the fragment's view is
                // destroyed.
                resultLiveData.observe(owner.viewLifecycleOwner, ActionCallback(owner))
            }
            1 -> {
                target as FormBinding3
                owner as UpdateAccountNumberActivity
                probe as Ref.ObjectRef<Phonenumber.PhoneNumber?>

                target.checkBox.isEnabled = false
                // Parsing with no default region works only when the combined text starts with a
                // plus sign; any parse exception leaves the Ref null.
                probe.element = try { owner.phoneNumberUtil.parse("${target.header.countryCodeDropdown.text}${target.header.phoneNumberEditText.text}" , null) } catch (e: Exception) { null }
                // Only a valid number of MOBILE type gets past this check; any other input shows
                // the error and sends no request.
                if (probe.element == null || (! owner.phoneNumberUtil.isValidNumber(probe.element!!)) || (! owner.phoneNumberUtil.getNumberType(probe.element!!).equals(PhoneNumberUtil.PhoneNumberType.MOBILE))) {
                    target.header.phoneNumberEditText.error =  owner.getString(R.string.validation_phone_number_error)
                    return
                }

                val activity = owner
                val binding = activity.binding

                val dateFormat = SimpleDateFormat("mm:ss")
                ViewUtils.show(binding.label)
                // The 120000 ms timer gives a two-minute wait shown in the label and is stored on
                // the activity. Its onFinish re-enables the phone inputs and the second button
                // disabled below.
                PhoneCodeCountdownTimer(binding, dateFormat, 120000L).also { activity.countDownTimer = it }.start()
                target.header.phoneNumberEditText.isEnabled = false
                target.header.countryCodeDropdown.isEnabled = false
                target.secondButton.alpha = 0.5f
                target.secondButton.isEnabled = false

                val viewModel: AuthenticationViewModel = owner.viewModel
                val countryCode = target.header.countryCodeDropdown.text.toString()
                val phoneNumber = target.header.phoneNumberEditText.text.toString()
                val resultLiveData = MutableLiveData<Any>()
                // The number is sent without the leading "+"
                val number = ChangePhoneNumber((countryCode + phoneNumber).replace("+", ""))
                val repository = viewModel.repository
                val completable = repository.authStore.sendChangePhoneNumberCode(number)
                // The completable's disposable is not kept, and its outcome reaches resultLiveData
                // through ResultCallback.
                completable.doOnEvent(ResultCallback(resultLiveData, 0)).subscribeOn(Schedulers.io()).subscribe()
                resultLiveData.observe(owner, CallbackDispatcher2(owner, target))
            }
            0 -> {
                target as FormBinding3
                owner as UpdateAccountNumberActivity
                probe as Ref.ObjectRef<Phonenumber.PhoneNumber?>

                // The code must be exactly five characters long; its content is not checked here.
                if (target.input.text.toString().length != 5) {
                    target.input.error = owner.getString(R.string.validation_verification_code_length_error)
                    return
                }
                val codeView = target.input
                val phoneView = target.header.phoneNumberEditText
                val buttonView = target.firstButton

                // owner.views is replaced on each click and lists the views disabled below.
                owner.views = ArrayList()
                arrayOf<View>(codeView, phoneView, buttonView).forEach {
                    it.isEnabled = false
                    it.alpha = 0.8f
                    owner.views.add(it)
                }
                // The number comes from the Ref that a kind-1 click filled; when it is null, the
                // views stay disabled and nothing is sent.
                probe.element?.let {
                    val viewModel: AuthenticationViewModel = owner.viewModel
                    // Unlike the code request, the plus is kept here: country code 1 and national
                    // number 5550100 give "+15550100".
                    val countryCode = "+${it.countryCode}"
                    val phoneNumber = it.nationalNumber.toString()
                    val verificationCode = target.input.text.toString()
                    val resultLiveData = MutableLiveData<Any>()
                    val number = ChangePhoneNumber(countryCode + phoneNumber, verificationCode)
                    val repository = viewModel.repository
                    val single = repository.authStore.changePhoneNumber(number)
                    // The result is mapped by ChangePhoneNumberMapper. AuthenticationCallback then
                    // runs on success, and PhoneNumberCallback sees success or error and passes it
                    // on to resultLiveData.
                    val mapped = single.map(ChangePhoneNumberMapper(repository, 1))
                    val handled = mapped.doOnSuccess(AuthenticationCallback(viewModel, 1))
                    handled.doOnEvent(PhoneNumberCallback(resultLiveData, 1)).subscribeOn(Schedulers.io()).subscribe()
                    resultLiveData.observe(owner, ResultHandler(owner, target))
                }
            }
        }
    }
}
