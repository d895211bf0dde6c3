/*
 * Runs a three-step risk questionnaire inside one ViewFlipper: age first, then work and patient
 * contact, then chronic conditions. Each page object is built over the same root view. Its submit
 * callback advances the flipper and pageIndex together, and its reset callback drops that page's
 * keys and steps back. The last submit merges the answers with the age into JSON, sends it through
 * the view model's risk store on the io scheduler, and observes the outcome through a LiveData.
 */
package app.qa.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.binding3.DualFlipperBinding
import app.dispatch.CallbackDispatcher
import app.helper.AppConstants.addDisposable
import app.livedata.LiveDataPoster
import functions.MultiCaseFunction
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import com.caldetra.guvenlekal.data.model.qa.RiskInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QaRiskQuestionnaireFragment : BaseRiskFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Zero-based page on screen: 0 is age, 1 is work and contact, 2 is conditions; it must always
     * match the flipper's displayed child.
     */
    private var pageIndex = 0

    private lateinit var qaAgePage: QaAgePage


    val skipArgument: Boolean by lazy {
        requireArguments().getBoolean("skip", false)
    }

    /**
     * Insertion order is kept, so getRiskInfo writes keys in the order the pages added them.
     */
    private val answers: MutableMap<String, Boolean> = LinkedHashMap()


    private var binding: DualFlipperBinding? = null
    private var age = -1
    val viewModel: QAViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View? = inflater.inflate(R.layout.fragment_qa_risk_questionaire, container, false)
        if (view == null) throw NullPointerException("rootView")
        val viewFlipper: ViewFlipper = view as ViewFlipper
        val binding = DualFlipperBinding(
            viewFlipper,
            viewFlipper
        )
        this.binding = binding
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On the first page the callback disables itself before calling onBackPressed,
                    // so the activity handles the press instead of this callback again.
                    if (pageIndex == 0) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    } else {
                        showPreviousPage()
                    }
                }
            })

        // Example: an age of 34 submitted on page 0 stores 34, shows the next child and moves
        // pageIndex to 1, so navigateToStep hides the keyboard and reports RiskInfoWorkPage.
        val agePage = QaAgePage(view, { age ->
            this.age = age
            binding!!.happyFlipper.showNext()
            pageIndex++
            navigateToStep(pageIndex)
        }, null)
        qaAgePage = agePage
        agePage.ageEditText.requestFocus()
        showKeyboard(agePage.ageEditText)

        QaRadioPage(view, {
            answers.putAll(it)
            binding!!.happyFlipper.showNext()
            pageIndex++
            navigateToStep(pageIndex)
        }, {
            // Removes each key the page passes before stepping back, so those answers are no
            // longer sent by getRiskInfo.
            for (key in it) {
                answers.remove(key)
            }
            showPreviousPage()
        })

        QaConditionsPage(view, {
            answers.putAll(it)
            // A new LiveData is created for each submission and observed with the view lifecycle
            // owner, so its observer is removed when the view is destroyed.
            val liveData = MutableLiveData<Any>()
            // The subscription is registered with the view model's composite disposable, and the
            // empty subscribe lambda ignores both value and error.
            addDisposable(
                viewModel.repository.riskStore.submitRiskInfo(getRiskInfo())
                    .subscribeOn(Schedulers.io())
                    .flatMap(MultiCaseFunction(viewModel) as io.reactivex.functions.Function<RiskInfo, SingleSource<RiskInfo>>)
                    .doOnEvent(LiveDataPoster(liveData, 4))
                    .subscribe { _, _ -> },
                viewModel.compositeDisposable
            )
            liveData.observe(viewLifecycleOwner, CallbackDispatcher(this))
        }, {
            for (key in it) {
                answers.remove(key)
            }
            showPreviousPage()
        })


    }

    private fun getRiskInfo(): JsonObject {
        val json = JsonObject()
        json.add("age", JsonPrimitive(age))
        // Example: age 34 with healthWorker false gives {"age":34,"healthWorker":false,...}, with
        // every answer stored as a JSON boolean.
        answers.forEach { weight ->
            json.add(weight.key, JsonPrimitive(weight.value))
        }
        return json
    }

    private fun navigateToStep(pageIndex: Int) {
        // Steps outside 0 to 2 match no branch and do nothing.
        when (pageIndex) {
            0 -> {
                qaAgePage.ageEditText.requestFocus()
                showKeyboard(qaAgePage.ageEditText)
                navigateTo("RiskInfoAgePage")
            }
            1 -> {
                hideKeyboard()
                navigateTo("RiskInfoWorkPage")
            }
            2 -> {
                hideKeyboard()
                navigateTo("RisInfoDiseasePage")
            }
        }
    }

    private fun showPreviousPage() {
        binding!!.happyFlipper.showPrevious()
        pageIndex--
        navigateToStep(pageIndex)
    }

    private fun hideKeyboard() {
        val inputManager = requireActivity().getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses the window token of the age input found in the activity's view tree.
        inputManager.hideSoftInputFromWindow(
            requireActivity().findViewById<TextInputEditText>(R.id.q2_a_edit).windowToken, 0
        )
    }

}
