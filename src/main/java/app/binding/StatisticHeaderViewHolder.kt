/*
 * Looks up the twHeader TextView once per header row; the !! throws if the layout lacks it.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tr.gov.saglik.hayatevesigar.R

class StatisticHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val headerView = view.findViewById<TextView>(R.id.twHeader)!!
}
