/*
 * Lists contact cases that can be reported: a header row at position 0, then one row per
 * ResultContactTouchedItem. Each row shows initials, the name, a masked TCKN, a description and a
 * status icon chosen from contactDeleteType. The report area is enabled only for type 0. Taps on
 * it reach onContactClick through a listener that is attached once per holder and finds the item
 * only when tapped. The header row is always counted, so getItemCount is at least 1 even with no
 * contacts.
 */
package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.ViewUtils
import app.ui.util.setViewClickListener
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import tr.gov.saglik.hayatevesigar.R

class ContactRiskAdapter(
  private val contacts: ArrayList<ResultContactTouchedItem>,
  private val onContactClick: (ResultContactTouchedItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

  // One extra row for the header
  override fun getItemCount() = contacts.size + 1

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == VIEW_TYPE_HEADER) {
      val headerViewHolder = holder as HeaderViewHolder
      headerViewHolder.headerText.text = Application.getAppContext().getString(R.string.your_virus_contacts)
    } else {
      val contactViewHolder = holder as ContactViewHolder

      // Position 0 is the header, so item rows read contacts at position minus one.
      val item = contacts[position - 1]
      val name: String? = item.name
      val surname: String? = item.surname

      // Initials are null unless both name and surname are non-empty, and setting null clears
      // whatever a recycled row showed before.
      val firstCharacters =
        if (name?.isNotEmpty() == true && surname?.isNotEmpty() == true) {
          "${name.first()}${surname.first()}"
        } else null

      // Hides all but the last three digits
      val tckn: String? = item.tckn
      // An 11-character value gives 8 asterisks over characters 0 to 7, so only the last three
      // remain readable after the TC: prefix.
      val maskedTCKN =
        if (tckn?.isNotEmpty() == true) {
          val hiddenTCKN = "*".repeat(tckn.length - 3)
          "TC: ${tckn.replaceRange(0, tckn.length - 3, hiddenTCKN)}"
        } else null

      contactViewHolder.maskedNameView.text = String.format("%s %s", item.name, item.surname)
      contactViewHolder.initialsView.text = firstCharacters
      contactViewHolder.maskedTcknView.text = maskedTCKN
      contactViewHolder.descriptionView.text = item.description
      // The predicate holds only when contactDeleteType is 0. Rows of any other type get a report
      // area that is not enabled.
      ViewUtils.setEnabledIf(contactViewHolder.reportLayout) { item.contactDeleteType == 0 }

      // Types 0 and 2 share the alarm icon and type 1 shows the inspecting icon. Every other
      // value, including negative ones, falls through to the rejected icon.
      @DrawableRes val stateIcon = when (item.contactDeleteType) {
        0 -> R.drawable.ic_alarm_24dp
        1 -> R.drawable.ic_inspecting_24dp
        2 -> R.drawable.ic_alarm_24dp
        else -> R.drawable.ic_rejected_24dp
      }
      contactViewHolder.statusIcon.setImageResource(stateIcon)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_HEADER) {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.row_risk_detail_header, parent, false)
      HeaderViewHolder(view)
    } else {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.row_risk_detail_contact_case, parent, false)
      val viewHolder = ContactViewHolder(view)
      // The listener is set once per holder and reads adapterPosition only when tapped, so a
      // recycled holder reports the row it shows now. NO_POSITION is skipped, and 1 is subtracted
      // to step over the header.
      viewHolder.reportLayout.setViewClickListener {
        val position = viewHolder.adapterPosition
        if (position != RecyclerView.NO_POSITION) onContactClick.invoke(contacts[position - 1])
      }
      viewHolder
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
  }

  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerText: AppCompatTextView = itemView.findViewById(R.id.tvHeader)!!
  }

  inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val initialsView: AppCompatTextView = itemView.findViewById(R.id.tvFirstCharactersOfNameSurname)!!
    val maskedNameView: AppCompatTextView = itemView.findViewById(R.id.tvMaskedNameSurname)!!
    val maskedTcknView: AppCompatTextView = itemView.findViewById(R.id.tvMaskedTCKN)!!
    val statusIcon: AppCompatImageView = itemView.findViewById(R.id.ivStatus)!!
    val descriptionView: AppCompatTextView = itemView.findViewById(R.id.tvDescription)!!
    val reportLayout: LinearLayout = itemView.findViewById(R.id.llReport)!!
  }

  companion object {
    private const val VIEW_TYPE_HEADER = 0
    private const val VIEW_TYPE_ITEM = 1
  }
}
