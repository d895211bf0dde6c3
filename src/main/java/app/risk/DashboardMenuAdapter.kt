/*
 * Shows a fixed list of dashboard menu rows, each with a label and either an icon or an info text
 * chosen by menu type. The click listener is attached once per holder at creation and is given the
 * adapter and the holder. Binding only sets the row's views from items.
 */
package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.helper.ViewUtils
import app.qrgenerate.ViewClickListener
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuItem
import tr.gov.saglik.hayatevesigar.R

class DashboardMenuAdapter(val items: ArrayList<DashboardMenuItem>) : RecyclerView.Adapter<DashboardMenuAdapter.DashboardMenuViewHolder>() {

    var liveItems = MutableLiveData<DashboardMenuItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DashboardMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_menu, parent, false)).apply {
            itemView.setOnClickListener(ViewClickListener(this@DashboardMenuAdapter, this))
        }

    override fun onBindViewHolder(holder: DashboardMenuViewHolder, position: Int) {
        val item = items[position]
        // Menu type -1 shows an info text instead of an icon.
        if (item.menuType == -1) {
            ViewUtils.show(holder.info)
            holder.info.text = item.info
            ViewUtils.hide(holder.icon)
        } else {
            ViewUtils.hide(holder.info)
            ViewUtils.show(holder.icon)
            holder.icon.setImageResource(item.iconResId)
        }
        holder.text.text = item.text
    }

    class DashboardMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder, and a layout lacking one of these ids fails here at
         * creation.
         */
        val text: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvText)!!
        val info: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvCheckoutInfo)!!
        val icon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.ivIcon)!!
    }
}
