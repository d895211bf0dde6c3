package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.w_2
import androidx.recyclerview.widget.RecyclerView
import app.helper.gone
import app.helper.visible
import app.qrgenerate.ViewClickListener
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuItem
import tr.gov.saglik.hayatevesigar.R

class DashboardMenuAdapter(private val items: ArrayList<DashboardMenuItem>) : RecyclerView.Adapter<DashboardMenuAdapter.DashboardMenuViewHolder>() {

    var liveItems = w_2<DashboardMenuItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DashboardMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_menu, parent, false)).apply {
            // The listener is attached once per holder, not on every bind.
            itemView.setOnClickListener(ViewClickListener(this@DashboardMenuAdapter, this))
        }

    override fun onBindViewHolder(holder: DashboardMenuViewHolder, position: Int) {
        val item = items[position]
        // Menu type -1 shows an info text instead of an icon.
        if (item.menuType == -1) {
            holder.info.visible()
            holder.info.text = item.info
            holder.icon.gone()
        } else {
            // Both views have their visibility set on every bind because a recycled holder may
            // still show the other layout.
            holder.info.gone()
            holder.icon.visible()
            holder.icon.setImageResource(item.iconResId)
        }
        holder.text.text = item.text
    }

    /**
     * Views are looked up once here instead of on every bind.
     */
    class DashboardMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val text: AppCompatTextView = itemView.findViewById(R.id.tvText)
        val info: AppCompatTextView = itemView.findViewById(R.id.tvCheckoutInfo)
        val icon: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
    }
}
