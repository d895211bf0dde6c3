/*
 * Loads the QA questions through QAViewModel and passes the result to a ResultHandler that works
 * on a flipper layout. The binding lives from onCreateView to onDestroyView, and observation is
 * tied to the view lifecycle, so both end together.
 */
package app.qa.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding3.FlipperBinding
import app.dispatch.ResultHandler
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QaQuestionsFragment : QaChildFragment() {

    override fun getScreenName() = R.string.screen_name_qa_questions

    var binding: FlipperBinding? = null

    /**
     * This is scoped to this fragment, so it is a separate instance from the one in
     * QaCountDownFragment.
     */
    val viewModel: QAViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FlipperBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read before super.onViewCreated and relies on onCreateView having set it.
        val flipperBinding = binding!!
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner stops delivery when the view is destroyed, before the binding
        // is cleared.
        viewModel.loadQuestions().observe(viewLifecycleOwner, ResultHandler(flipperBinding, this))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
