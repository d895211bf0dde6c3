/*
 * Shows a single flow button that either lets the user retake the QA at once or stays disabled
 * while a countdown to the next allowed attempt runs. When the view is created, it asks
 * QAViewModel whether the current user may take the test. If not, it starts a RetestCountDownTimer
 * that updates the same button and re-enables it when time runs out. The timer holds the binding,
 * so it is cancelled when the view is destroyed.
 */
package app.qa.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import app.binding3.ActionButtonsBinding
import app.hilt.fragment.FragmentClickDispatcher
import app.ui.hilt2.ClickDispatcher
import dagger.hilt.android.AndroidEntryPoint
import dialog.ClickHandler
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QaCountDownFragment : Hilt_QaCountDownFragment() {

    override fun getScreenName() = R.string.screen_name_qa_count_down

    @Inject
    lateinit var userContext: UserContext

    private var binding: ActionButtonsBinding? = null
    private val viewModel: QAViewModel by viewModels()

    /**
     * Set only when a countdown is started; otherwise it stays null.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val viewBinding = ActionButtonsBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cancel before dropping the binding so that no later tick or finish writes to a destroyed
        // view.
        countDownTimer?.cancel()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is non-null here because onCreateView sets it and only onDestroyView clears
        // it.
        binding!!.run {
            flowButton.setOnClickListener(ClickHandler(this@QaCountDownFragment))
            addFab.setOnClickListener(FragmentClickDispatcher(this@QaCountDownFragment))
            editFab.setOnClickListener(ClickDispatcher(this@QaCountDownFragment))
        }

        binding!!.also { buttonBinding ->
            if (!viewModel.canTakeQa(userContext.user)) {
                // Only read when a retake is not yet allowed, so it is taken to be the time left
                // until one is.
                val remainingTime = viewModel.getRemainingQaMillis(userContext.user)
                buttonBinding.flowButton.run {
                    isClickable = false
                    isEnabled = false
                }
                // 1 saatten fazla kalmışsa 1 dakikada, az kalmışsa 1 sn'de bir tick vererek ilerlesin
                val tick = if (remainingTime > 3_600_000L) 60_000L else 1_000L
                // With 7,200,000 ms left, which is over one hour, ticks come every 60,000 ms, and
                // once under an hour they come every second.
                countDownTimer = RetestCountDownTimer(remainingTime, tick, buttonBinding, this).also { it.start() }
            } else {
                buttonBinding.flowButton.run {
                    setText(R.string.test_again)
                    isEnabled = true
                    isClickable = true
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
