/*
 * Shows the opening health-condition screen with four answer buttons and a greeting title.
 * onCreateView inflates the layout, checks that every required child view exists and wraps them in
 * a FourButtonBinding, which is held until onDestroyView clears it. onViewCreated then wires the
 * buttons. The first button gets its own ClickDispatcher built from this fragment. The other three
 * share one ViewClickListener that is created when the fragment is constructed.
 */
package app.qa.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.ViewClickListener
import app.binding3.FourButtonBinding
import app.ui.handlers.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QaHealthStartFragment : Hilt_QaHealthStartFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private var binding: FourButtonBinding? = null

    @Inject
    lateinit var userContext: UserContext

    override fun getScreenName(): Int {
        // String resource naming this screen, returned through the base class hook.
        return R.string.screen_name_qa_health_start
    }

    val viewModel: QAViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_qa_health_start, container, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.conditionBestBtn
        val conditionBestBtn: MaterialButton? =
            ViewBindings.findChildViewById(view, R.id.conditionBestBtn)
        // Each lookup runs only if the previous one succeeded, so id always names the first
        // missing view when control falls through to the throw.
        if (conditionBestBtn != null) {
            id = R.id.conditionNormalBtn
            val conditionNormalBtn: MaterialButton? =
                ViewBindings.findChildViewById(view, R.id.conditionNormalBtn)
            if (conditionNormalBtn != null) {
                id = R.id.conditionNotGoodBtn
                val conditionNotGoodBtn: MaterialButton? =
                    ViewBindings.findChildViewById(view, R.id.conditionNotGoodBtn)
                if (conditionNotGoodBtn != null) {
                    id = R.id.conditionWorstBtn
                    val conditionWorstBtn: MaterialButton? =
                        ViewBindings.findChildViewById(view, R.id.conditionWorstBtn)
                    if (conditionWorstBtn != null) {
                        id = R.id.hello_title
                        val helloTitle: TextView? = ViewBindings.findChildViewById(view, R.id.hello_title)
                        if (helloTitle != null) {
                            // The layout root must be a ConstraintLayout; any other root type
                            // fails this cast with a ClassCastException.
                            val binding = view as ConstraintLayout
                            this.binding = FourButtonBinding(
                                binding,
                                conditionBestBtn,
                                conditionNormalBtn,
                                conditionNotGoodBtn,
                                conditionWorstBtn,
                                helloTitle
                            )
                            return binding
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Built once per fragment instance and shared by the second, third and fourth buttons.
     */
    private val clickListener = ViewClickListener(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is valid only between onCreateView and onDestroyView; clearing it keeps the
        // fragment from holding the destroyed view hierarchy.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null here because onCreateView either stored a binding or threw before returning a
        // view.
        val binding = binding!!
        super.onViewCreated(view, savedInstanceState)
        binding.btnFirst.setOnClickListener(ClickDispatcher(this))
        binding.btnSecond.setOnClickListener(clickListener)
        binding.btnThird.setOnClickListener(clickListener)
        binding.btnFourth.setOnClickListener(clickListener)
    }


}
