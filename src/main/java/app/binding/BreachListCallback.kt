/*
 * Receives a breach list and shows it in the RecyclerView of the list binding. When the list is
 * null or empty, it shows the activity's container view instead.
 */
package app.binding

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import app.binding3.ListContentBinding
import com.caldetra.guvenlekal.data.model.BreachDetail
import com.caldetra.guvenlekal.ui.activity.BreachDetailActivity

class BreachListCallback(val binding: ListContentBinding, val activity: BreachDetailActivity) : (List<BreachDetail>?) -> Unit {

    override operator fun invoke(breaches: List<BreachDetail>?) {
        val l = breaches
        if (l != null && l.isNotEmpty()) {
            // Each non-empty call builds a new adapter and layout manager and hides the container.
            binding.recyclerView.adapter = BreachDetailAdapter(l)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            // Removing the first decoration before adding a divider keeps repeated calls from
            // stacking dividers.
            if (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            activity.binding.container.visibility = View.GONE
        } else {
            activity.binding.container.visibility = View.VISIBLE
        }
    }
}
