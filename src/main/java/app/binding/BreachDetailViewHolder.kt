/*
 * Holds the two TextViews of one breach row, looked up once when the holder is created so each
 * bind reuses them.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tr.gov.saglik.hayatevesigar.R

class BreachDetailViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val placeNameView: TextView = itemView.findViewById(R.id.placeName)
    val resultView: TextView = itemView.findViewById(R.id.result)
}
