/*
 * Shows the user's codes in a RecyclerView and marks those whose expiry falls within a remotely
 * configured number of days. Each bind reads and parses the expiry JSON from RemoteConfig and
 * compares its day limit with the days left until the item's expiration date. From that it sets
 * the remaining-time colour and the extension message, and any failure falls back to the unmarked
 * look. The remaining-time text, the grouped code, the description and the click listener are then
 * set whatever the outcome.
 */
package app.risk

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionClickListener
import app.helper.CymeTraFormatter
import app.helper.dateFromServer
import app.helper.hide
import app.helper.show
import config.RemoteConfig
import com.google.gson.GsonBuilder
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDetails
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import tr.gov.saglik.hayatevesigar.R

class CymeTraAdapter : ListAdapter<CymeTra, CymeTraAdapter.CymeTraViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: CymeTraViewHolder, position: Int) {
        val item = getItem(position)

        try {
            val gson = GsonBuilder()
                .serializeNulls()
                .create()

            // The config is fetched and parsed again on every bind, not cached.
            val jsonString = RemoteConfig.getConfig().getString("cymeTraExpiryDetails")

            val cymeTraExpiryDetails: CymeTraExpiryDetails =
                gson.fromJson(jsonString, CymeTraExpiryDetailsType().type)

            // A value that isn't a whole number throws here and lands in the catch below.
            val cymeTraExpiryDate = cymeTraExpiryDetails.cymeTraExpiryDate.toInt()

            val expirationDate = item.expirationDate.run { this.dateFromServer } ?: null

            // A missing or unparseable expiration date throws on the !! and is handled by the
            // catch, which leaves the row unmarked.
            val diffTime: Long = expirationDate?.time!! - Date().time
            // Whole days are truncated: 36 hours left gives 1, 20 hours gives 0, and an expired
            // date gives 0.
            var diffDays = if (diffTime <= 0) 0 else TimeUnit.MILLISECONDS.toDays(diffTime).toInt()

            if (diffDays < 1) {
                diffDays = 0
            }

            // Highlight codes that expire within the remotely configured number of days.
            if (cymeTraExpiryDate > diffDays) {
                holder.itemView.findViewById<TextView>(R.id.remainingTime)!!.setTextColor(Color.parseColor("#ff7f00"))
                holder.itemView.findViewById<View>(R.id.txtExtendExpirationDescription)!!.run {
                    show()
                }

                // Every language other than English gets the Turkish text.
                if (Locale.getDefault().language != "en") {
                    holder.itemView.findViewById<TextView>(R.id.txtExtendExpirationDescription)!!.text = cymeTraExpiryDetails.cymeTraExpiryTextTr
                } else {
                    holder.itemView.findViewById<TextView>(R.id.txtExtendExpirationDescription)!!.text = cymeTraExpiryDetails.cymeTraExpiryTextEn
                }


            } else {
                holder.itemView.findViewById<View>(R.id.txtExtendExpirationDescription)!!.run {
                    hide()
                }
                holder.itemView.findViewById<TextView>(R.id.remainingTime)!!.setTextColor(Color.parseColor("#54A020"))
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            holder.itemView.findViewById<View>(R.id.txtExtendExpirationDescription)?.hide()
            holder.itemView.findViewById<TextView>(R.id.remainingTime)?.setTextColor(Color.parseColor("#54A020"))
        }

        // The formatter's result is cast to SpannableStringBuilder and stripped of every span, so
        // the text shows plain in the colour chosen above.
        holder.itemView.findViewById<TextView>(R.id.remainingTime)!!.text = CymeTraFormatter.getRemainingTimeText(item, holder.itemView.context).run {
            (this as SpannableStringBuilder).also { sb ->
                sb.getSpans(0, sb.length, Any::class.java).forEach {
                    sb.removeSpan(it)
                }
            }
        }
        holder.itemView.findViewById<TextView>(R.id.cymeTra)!!.text = CymeTraFormatter.groupByFour(item.cymeTra)
        // With firstname A, lastname B and description Home, this gives "A B / Home". An empty or
        // null description gives "A B", and a null childInfo gives the description alone, even
        // when it is null.
        holder.itemView.findViewById<TextView>(R.id.description)!!.text = when {
            item.childInfo == null -> {
                item.description
            }
            item.description.isNullOrEmpty() -> {
                val childInfo = item.childInfo!!
                "${childInfo.firstname} ${childInfo.lastname}"
            }
            else -> {
                val childInfo = item.childInfo!!
                "${childInfo.firstname} ${childInfo.lastname} / ${item.description}"
            }
        }
        holder.itemView.setOnClickListener(ActionClickListener(holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CymeTraViewHolder {
        return CymeTraViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hes_code_item, parent, false)
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CymeTra>() {

            override fun areItemsTheSame(oldItem: CymeTra, newItem: CymeTra) = oldItem == newItem

            override fun areContentsTheSame(oldItem: CymeTra, newItem: CymeTra) = oldItem === newItem
        }
    }

    class CymeTraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {

            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
