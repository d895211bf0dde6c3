/*
 * RecyclerView adapter over DynamicStatisticItem rows inflated from layout_stat_detail_item; each
 * bind sets both title and value, so a recycled row keeps no text from its earlier item.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.data.model.DynamicStatisticItem
import tr.gov.saglik.hayatevesigar.R

class StatisticItemAdapter(private val items: List<DynamicStatisticItem>): RecyclerView.Adapter<StatisticItemViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StatisticItemViewHolder, position: Int) {
        // position comes from RecyclerView and lies in 0 until items.size.
        val item = items[position]
        holder.titleView.text = item.title
        holder.valueView.text = item.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_stat_detail_item, parent, false)
        return StatisticItemViewHolder(itemView)
    }

}
