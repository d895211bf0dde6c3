/*
 * Shows codes in a list with two tabs, backed by CymeTraViewModel. onCreateView binds the layout
 * by hand, including an empty-state include and a search include. onViewCreated wires the list,
 * search field, pull-to-refresh and tabs, observes hesCodes and hesCodesForChild, then loads. The
 * view model's flagged value is the tab state that CymeTraTabListener, onViewCreated and onResume
 * share.
 */
package app.cymetra.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ReportBreachClickListener
import app.binding3.GuidelineFrameBinding
import app.binding3.CymeTraSearchBinding
import app.binding3.TabbedListBinding
import app.dispatch.ResultHandler
import app.dispatch.ResultHandler2
import app.dispatch3.ListenerAdapter
import app.helper.setVisibleIf
import app.qrgenerate.ViewClickListener
import app.risk.CymeTraAdapter
import app.ui.SearchEditorActionListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraListFragment : HiltFragment() {

    /**
     * Skips the reload on the first resume, since onViewCreated has just loaded the list. It stays
     * true for the fragment's lifetime, across view recreation.
     */
    @JvmField
    var isResumedOnce = false
    override fun getScreenName(): Int {
        return R.string.screen_name_hes_list_fragment
    }

    /**
     * CymeTraTabListener writes its flagged property, which onResume and onViewCreated pass back
     * to refresh.
     */
    val viewModel by viewModels<CymeTraViewModel>()

    @JvmField
    var binding: TabbedListBinding? = null

    fun updateEmptyState(cymeTraListEmpty: Boolean) {
        binding!!.emptyLayout.root.setVisibleIf { cymeTraListEmpty }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hes_code_list, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.createNewCymeTra
        // missingId names the view whose lookup ended run, so the throw at the end reports the
        // first absent one.
        run {
            val createNewCymeTra =
                ViewBindings.findChildViewById<View>(view, R.id.createNewCymeTra) as TextView? ?: return@run
            missingId = R.id.createNewCymeTraTitle
            val createNewCymeTraTitle =
                ViewBindings.findChildViewById<View>(view, R.id.createNewCymeTraTitle) as TextView? ?: return@run
            missingId = R.id.fl_emptylayout
            // Kept as a plain View, because it is the root of an included layout whose own
            // children are bound just below.
            val emptyLayoutView = ViewBindings.findChildViewById<View>(view, R.id.fl_emptylayout) ?: return@run

            // The included empty layout reports its own missing children
            var emptyMissingId = R.id.guidelineVerticalCenter
            // bindEmpty yields null at the first absent child, and the elvis throws at once,
            // naming that child through emptyMissingId. This failure therefore never reaches the
            // outer throw. Example: with no cymeTraIcon, emptyMissingId is R.id.cymeTraIcon when
            // the block returns null.
            val emptyLayout = run bindEmpty@{
                val guideline = ViewBindings.findChildViewById<View>(emptyLayoutView, R.id.guidelineVerticalCenter)
                        as Guideline? ?: return@bindEmpty null
                emptyMissingId = R.id.cymeTraDescription
                val cymeTraDescription = ViewBindings.findChildViewById<View>(emptyLayoutView, R.id.cymeTraDescription)
                        as TextView? ?: return@bindEmpty null
                emptyMissingId = R.id.cymeTraIcon
                val cymeTraIcon = ViewBindings.findChildViewById<View>(emptyLayoutView, R.id.cymeTraIcon)
                        as ImageView? ?: return@bindEmpty null
                emptyMissingId = R.id.cymeTraTitle
                val cymeTraTitle = ViewBindings.findChildViewById<View>(emptyLayoutView, R.id.cymeTraTitle)
                        as TextView? ?: return@bindEmpty null
                GuidelineFrameBinding(
                    emptyLayoutView as FrameLayout, guideline, cymeTraDescription, cymeTraIcon, cymeTraTitle
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + emptyLayoutView.resources.getResourceName(emptyMissingId)
            )

            missingId = R.id.cymeTraRecyclerView
            val recyclerView =
                ViewBindings.findChildViewById<View>(view, R.id.cymeTraRecyclerView) as RecyclerView? ?: return@run
            missingId = R.id.cymeTraSearchLayoutContainer
            val searchLayoutView =
                ViewBindings.findChildViewById<View>(view, R.id.cymeTraSearchLayoutContainer) ?: return@run
            // The search include's children are looked up by CymeTraSearchBinding.bind, and this
            // block changes no missingId for them.
            val searchInclude = CymeTraSearchBinding.bind(searchLayoutView)
            missingId = R.id.swipeRefreshLayout
            val refreshLayout =
                ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout? ?: return@run
            missingId = R.id.tabLayout
            val tabLayout =
                ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout? ?: return@run
            binding = TabbedListBinding(
                view as LinearLayout, createNewCymeTra, createNewCymeTraTitle, emptyLayout,
                recyclerView, searchInclude, refreshLayout, tabLayout
            )
            return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On the first resume after creation, isResumedOnce is false, so it only becomes true and no
     * reload runs. On a later return it is true, so refresh reruns with the flagged value
     * CymeTraTabListener last stored, reloading the tab the user left.
     */
    override fun onResume() {
        if (isResumedOnce)
            viewModel.refresh(viewModel.flagged)
        else
            isResumedOnce = true

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        binding.recyclerView.adapter = CymeTraAdapter()
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.hes_code_item_divider)
        // getDrawable returns null if the resource cannot be loaded, and !! turns that into a
        // NullPointerException.
        divider.setDrawable(dividerDrawable!!)
        binding.recyclerView.addItemDecoration(divider)

        binding.cymeTraSearchLayoutContainer.cymeTraSubmitButton.setOnClickListener(
            ReportBreachClickListener(
                binding,
                this
            )
        )

        // The search field is found through the activity's view tree, and !! throws if no view
        // with that id is there.
        requireActivity().findViewById<TextInputEditText>(R.id.cymeTraSearchEditText)!!
            .setOnEditorActionListener(SearchEditorActionListener(binding))

        binding.titleText.setOnClickListener(ViewClickListener(this, binding))

        // AllCaps is appended to the field's existing filters instead of replacing them.
        requireActivity().findViewById<TextInputEditText>(R.id.cymeTraSearchEditText)!!
            .let { editText ->
                editText.filters += InputFilter.AllCaps()
                // apply stores the watcher in textWatcher before it is registered.
                // EditTextFormattingWatcher can then remove this very instance while it rewrites
                // the text, so its own setText does not call it again.
                editText.addTextChangedListener(EditTextFormattingWatcher(editText, this).apply {
                    textWatcher = this
                })
            }


        binding.refreshLayout.setOnRefreshListener(ListenerAdapter(this))

        binding.tabLayout.addOnTabSelectedListener(CymeTraTabListener(this, binding))

        // Both streams are observed with viewLifecycleOwner, so results stop arriving after
        // onDestroyView and resume with the new binding when the view is recreated.
        viewModel.hesCodes.observe(viewLifecycleOwner, ResultHandler2(this, binding))
        viewModel.hesCodesForChild.observe(viewLifecycleOwner, ResultHandler(this, binding))

        // Initial load for the current flagged value, which is why onResume skips its first call.
        viewModel.refresh(viewModel.flagged)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }


}
