package app.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tr.gov.saglik.hayatevesigar.R

/**
 * One row of the left menu. The title view is looked up on first use.
 */
class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = lazy { itemView.findViewById<TextView>(R.id.tvTitle)!! }
}
