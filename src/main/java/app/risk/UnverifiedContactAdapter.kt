/*
 * Lists unverified contacts: a header row at position 0 and one row per ResultContactTouchedItem
 * after it. Each row shows initials, the name, a masked TCKN, a description and a status icon
 * chosen from contactNotificationState. Taps on a row's delete icon call onContactClick with that
 * row's item. The handler is attached once in onCreateViewHolder and looks the item up when
 * tapped. The header row is counted even when contacts is empty.
 */
package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setViewClickListener
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import tr.gov.saglik.hayatevesigar.R

class UnverifiedContactAdapter(
  private val contacts: ArrayList<ResultContactTouchedItem>,
  private val onContactClick: (ResultContactTouchedItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

  // One extra row for the header
  override fun getItemCount() = contacts.size + 1

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == VIEW_TYPE_HEADER) {
      val headerViewHolder = holder as HeaderViewHolder
      headerViewHolder.headerText.text = Application.getAppContext().getString(R.string.your_virus_unverifiedContacts)
    } else {
      val contactViewHolder = holder as UnverifiedContactViewHolder
      // Item rows are offset by the header, so position 1 maps to contacts[0].
      val item = contacts[position - 1]

      // Runs on every bind and moves the delete icon to the top of its parent's drawing order, so
      // it is drawn above any sibling that overlaps it.
      contactViewHolder.deleteIcon.bringToFront()

      val name: String? = item.name
      val surname: String? = item.surname

      // Initials stay null unless both name and surname are non-empty; binding null also clears
      // text a recycled holder still carries.
      val firstCharacters =
        if (name?.isNotEmpty() == true && surname?.isNotEmpty() == true) {
          "${name.first()}${surname.first()}"
        } else null

      // Hides all but the last three digits
      val tckn: String? = item.tckn
      // With an 11-character value, 8 asterisks replace characters 0 to 7 and the last three stay
      // visible after the TC: prefix.
      val maskedTCKN =
        if (tckn?.isNotEmpty() == true) {
          val hiddenTCKN = "*".repeat(tckn.length - 3)
          "TC: ${tckn.replaceRange(0, tckn.length - 3, hiddenTCKN)}"
        } else null

      contactViewHolder.maskedNameView.text = String.format("%s %s", item.name, item.surname)
      contactViewHolder.initialsView.text = firstCharacters
      contactViewHolder.maskedTcknView.text = maskedTCKN
      contactViewHolder.descriptionView.text = item.description

      // The icon comes from contactNotificationState: 0 and 2 share the alarm icon, 1 shows the
      // inspecting icon, and every other value shows the rejected icon.
      @DrawableRes val stateIcon = when (item.contactNotificationState) {
        0 -> R.drawable.ic_alarm_24dp
        1 -> R.drawable.ic_inspecting_24dp
        2 -> R.drawable.ic_alarm_24dp
        else -> R.drawable.ic_rejected_24dp
      }
      contactViewHolder.statusIcon.setImageResource(stateIcon)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == VIEW_TYPE_HEADER) {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.row_risk_detail_header, parent, false)
      return HeaderViewHolder(view)
    } else {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.row_risk_detail_unverified_contact_case, parent, false)
      val viewHolder = UnverifiedContactViewHolder(view)
      // adapterPosition is read when the icon is tapped, so a recycled holder reports its current
      // row. NO_POSITION is dropped by takeIf, and the item is looked up one index down to skip
      // the header.
      viewHolder.deleteIcon.setViewClickListener { viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onContactClick.invoke(contacts[it - 1]) } }
      return viewHolder
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
  }

  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerText: AppCompatTextView = itemView.findViewById(R.id.tvHeader)!!
  }

  inner class UnverifiedContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val initialsView: AppCompatTextView = itemView.findViewById(R.id.tvFirstCharactersOfNameSurname)!!
    val maskedNameView: AppCompatTextView = itemView.findViewById(R.id.tvMaskedNameSurname)!!
    val maskedTcknView: AppCompatTextView = itemView.findViewById(R.id.tvMaskedTCKN)!!
    val statusIcon: AppCompatImageView = itemView.findViewById(R.id.ivStatus)!!
    val descriptionView: AppCompatTextView = itemView.findViewById(R.id.tvDescription)!!
    val deleteIcon: AppCompatImageView = itemView.findViewById(R.id.ivDelete)!!
  }

  companion object {
    private const val VIEW_TYPE_HEADER = 0
    private const val VIEW_TYPE_ITEM = 1
  }
}
