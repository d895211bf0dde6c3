package app.dispatch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StatisticWrapperAdapter
import app.binding3.FormScrollBinding
import app.binding3.ListLoadingBinding
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.DynamicStatistics
import com.caldetra.guvenlekal.ui.activity.StatisticsActivity
import app.binding3.TabbedListBinding
import app.cymetra.ui.CymeTraCreateBottomSheet
import app.cymetra.ui.CymeTraListFragment
import app.risk.CymeTraAdapter
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import io.reactivex.functions.BiConsumer

/**
 * Sibling of [ResultHandler] for the user's own codes; `type` records which constructor built it.
 * Mode 0 ends a create request (accept), mode 1 shows the own code list and mode 2 opens a newly
 * created code (onChanged).
 */
class ResultHandler2 private constructor(
    val type: Int,
    val receiver: Any,
    val payload: Any
) : BiConsumer<CymeTra?, Throwable?>, Observer<Any?> {

    // mode 0
    constructor(result: MutableLiveData<CymeTra>, viewModel: CymeTraViewModel) : this(0, result, viewModel)

    // mode 1
    constructor(fragment: CymeTraListFragment, binding: TabbedListBinding) : this(1, fragment, binding)

    // mode 2
    constructor(binding: FormScrollBinding, fragment: CymeTraCreateBottomSheet) : this(2, binding, fragment)

    // mode 3: the statistics screen's summary state
    constructor(binding: ListLoadingBinding, activity: StatisticsActivity) : this(3, binding, activity)

    /**
     * Mode 0: runs on the request's thread, so the created code (null on an error) and the end of
     * loading are posted.
     */
    override fun accept(cymeTra: CymeTra?, error: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val result = receiver as MutableLiveData<CymeTra>
        val viewModel = payload as CymeTraViewModel
        result.postValue(cymeTra)
        viewModel.loading.postValue(false)
    }

    override fun onChanged(t: Any?) {
        when (type) {
            3 -> {
                val binding = receiver as ListLoadingBinding
                val activity = payload as StatisticsActivity
                val state = t as BaseViewModel.State<*>
                // Loading shows the spinner; Success and Failure hide it, and only Success fills
                // the list and the update time.
                binding.progressBar.visibility = if (state is BaseViewModel.State.Loading) View.VISIBLE else View.GONE
                if (state is BaseViewModel.State.Success<*>) {
                    val statistics = state.data as DynamicStatistics
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    binding.recyclerView.adapter = StatisticWrapperAdapter(statistics.stats)
                    binding.emptyTextView.text = statistics.updateDate
                }
            }
            1 -> {
                val fragment = receiver as CymeTraListFragment
                val binding = payload as TabbedListBinding
                @Suppress("UNCHECKED_CAST")
                val hesCodes = t as List<CymeTra>?
                if (hesCodes.isNullOrEmpty()) {
                    fragment.updateEmptyState(true)
                } else {
                    fragment.updateEmptyState(false)
                    (binding.recyclerView.adapter as CymeTraAdapter).submitList(hesCodes)
                }
                // Runs on both paths, so the refresh indicator always stops.
                binding.refreshLayout.isRefreshing = false
            }
            else -> {
                val binding = receiver as FormScrollBinding
                val fragment = payload as CymeTraCreateBottomSheet
                val cymeTra = t as CymeTra?
                binding.submitButton.isClickable = true
                if (cymeTra != null) {
                    CymeTraDetailActivity.launch(fragment.requireActivity(), cymeTra, true)
                    fragment.dismiss()
                }
            }
        }
    }
}
