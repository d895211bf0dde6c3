/*
 * Shows contact cases in a RecyclerView, with a header row at position 0 and one row per
 * ResultContactTouchedItem after it. getItemViewType picks the row kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back to
 * that kind before filling it. Each item row shows initials, the name and a masked TCKN. The
 * adapter never changes the contacts list itself.
 */
package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import tr.gov.saglik.hayatevesigar.R

class ContactCaseAdapter(
  private val contacts: ArrayList<ResultContactTouchedItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

  // The header is only shown when there is at least one item
  override fun getItemCount() = if (contacts.isNotEmpty()) contacts.size + 1 else 0

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == VIEW_TYPE_HEADER) {
      val headerViewHolder = holder as HeaderViewHolder
      headerViewHolder.headerText.text = Application.getAppContext().getString(R.string.your_virus_contradicts)
    } else {
      val contactViewHolder = holder as MainCaseViewHolder
      // Row positions are shifted by one for the header, so adapter position 1 reads contacts[0]
      // and the last row reads contacts[contacts.size - 1].
      val item = contacts[position - 1]

      val name: String? = item.name
      val surname: String? = item.surname

      // Initials take the first character of each part and stay null unless both parts are
      // non-empty; binding null clears text left over from the row this holder showed before.
      val firstCharacters =
        if (name?.isNotEmpty() == true && surname?.isNotEmpty() == true) {
          "${name.first()}${surname.first()}"
        } else null

      // Hides all but the last three digits
      val tckn: String? = item.tckn
      val maskedTCKN =
        if (tckn?.isNotEmpty() == true) {
          // For an 11-character value this builds 8 asterisks, and replaceRange swaps characters 0
          // to 7 for them, leaving the last three visible after the TC: prefix.
          val hiddenTCKN = "*".repeat(tckn.length - 3)
          "TC: ${tckn.replaceRange(0, tckn.length - 3, hiddenTCKN)}"
        } else null

      // Name and surname are joined with a single space.
      contactViewHolder.maskedNameView.text = String.format("%s %s", item.name, item.surname)
      contactViewHolder.initialsView.text = firstCharacters
      contactViewHolder.maskedTcknView.text = maskedTCKN
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_HEADER) {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.row_risk_detail_header, parent, false)
      HeaderViewHolder(view)
    } else {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.row_risk_detail_main_case, parent, false)
      MainCaseViewHolder(view)
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
  }

  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerText: AppCompatTextView = itemView.findViewById(R.id.tvHeader)!!
  }

  inner class MainCaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val initialsView: AppCompatTextView = itemView.findViewById(R.id.tvFirstCharactersOfNameSurname)!!
    val maskedNameView: AppCompatTextView = itemView.findViewById(R.id.tvMaskedNameSurname)!!
    val maskedTcknView: AppCompatTextView = itemView.findViewById(R.id.tvMaskedTCKN)!!
  }

  companion object {
    private const val VIEW_TYPE_HEADER = 0
    private const val VIEW_TYPE_ITEM = 1
  }
}
