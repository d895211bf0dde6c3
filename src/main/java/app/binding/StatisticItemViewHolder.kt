/*
 * Caches the title (R.id.header) and value (R.id.number) TextViews of a statistic row; !! throws
 * if either id is missing.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tr.gov.saglik.hayatevesigar.R

class StatisticItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.header)!!
    val valueView = view.findViewById<TextView>(R.id.number)!!
}
