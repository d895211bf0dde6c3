/*
 * Shows vaccine cards as rows. Each holder looks up its title and delete icon once.
 * onBindViewHolder fills the title and attaches new click listeners that pass the bound position
 * and card to the detail or delete callback.
 */
package app.risk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import tr.gov.saglik.hayatevesigar.R

/**
 * One row per vaccine card: a tap on the row asks for its detail, a tap on the delete icon for its
 * deletion.
 */
class VaccinationCardAdapter(
  private val cards: ArrayList<VaccineCardDetail>,
  private val context: Context,
  private val deleteCallback: VaccineCardActions.DeleteCallback,
  private val detailCallback: VaccineCardActions.DetailCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = cards.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder makes only this holder type.
    val viewHolder = holder as VaccinationCardViewHolder
    val card = cards[position]
    // Null parts are dropped before joining: a null name with surname S and vaccine V gives "S V".
    viewHolder.titleView.text = listOfNotNull(card.name, card.surname, card.vaccineName).joinToString(" ")
    // The position is captured at bind time, so the callbacks get the index the row had when it
    // was last bound.
    viewHolder.itemView.setOnClickListener { detailCallback.onDetail(position, card) }
    viewHolder.deleteIcon.setOnClickListener { deleteCallback.onDelete(position, card) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val v = LayoutInflater.from(context).inflate(R.layout.row_vaccine_card, parent, false)
    return VaccinationCardViewHolder(v)
  }

  class VaccinationCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.vaccineCardTitle)
    val deleteIcon: ImageView = itemView.findViewById(R.id.deleteIcon)
  }
}
