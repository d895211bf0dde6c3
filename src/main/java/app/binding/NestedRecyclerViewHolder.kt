/*
 * Holds a row's header and detail RecyclerViews, looked up once when the holder is built; the !!
 * throws if the layout lacks either id.
 */
package app.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tr.gov.saglik.hayatevesigar.R

class NestedRecyclerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val headerRecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerViewHeader)!!
    val detailRecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerViewDetail)!!

}
