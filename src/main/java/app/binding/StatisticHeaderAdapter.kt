/*
 * RecyclerView adapter with one row per DynamicStatisticHeader; rows are inflated from
 * layout_stat_detail_header_item and each bind writes the header's title into the row's TextView.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.data.model.DynamicStatisticHeader
import tr.gov.saglik.hayatevesigar.R

class StatisticHeaderAdapter(private val headers: List<DynamicStatisticHeader>) : RecyclerView.Adapter<StatisticHeaderViewHolder>() {
    override fun getItemCount(): Int {
        return headers.size
    }

    override fun onBindViewHolder(holder: StatisticHeaderViewHolder, position: Int) {
        val header= headers[position]
        holder.headerView.text = header.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticHeaderViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_stat_detail_header_item, parent, false)
        return StatisticHeaderViewHolder(itemView)
    }
}
