/*
 * Outer adapter for a list of DynamicStatistic: each row holds two nested vertical RecyclerViews,
 * one showing the statistic's headers through StatisticHeaderAdapter and one showing its stats
 * through StatisticItemAdapter with dividers between them. New nested adapters and layout managers
 * are built on every bind.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.data.model.DynamicStatistic
import tr.gov.saglik.hayatevesigar.R

class StatisticWrapperAdapter(private val statistics: List<DynamicStatistic>) : RecyclerView.Adapter<NestedRecyclerViewHolder>() {
    override fun getItemCount(): Int {
        return statistics.size
    }

    override fun onBindViewHolder(holder: NestedRecyclerViewHolder, position: Int) {
        val vaccinationStatistics = statistics[position]
        // headers and stats must be non-null, as !! throws otherwise; an empty list just shows no
        // rows.
        val headerAdapter = StatisticHeaderAdapter(vaccinationStatistics.headers!!)
        // Assigning a new layout manager and adapter replaces whatever a recycled holder still had
        // from its earlier row.
        holder.headerRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        holder.headerRecyclerView.adapter = headerAdapter
        val detailAdapter = StatisticItemAdapter(vaccinationStatistics.stats!!)
        holder.detailRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        holder.detailRecyclerView.adapter = detailAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_stat_detail_wrapper_item, parent, false)
        val holder = NestedRecyclerViewHolder(itemView)
        // Added once per holder, so a recycled row keeps a single divider.
        holder.detailRecyclerView.addItemDecoration(DividerItemDecoration(parent.context, RecyclerView.VERTICAL))
        return holder
    }
}
