/*
 * Shows breach records in a RecyclerView, one row per record, with its store name and a status
 * line. onCreateViewHolder inflates item_breach_detail into a BreachDetailViewHolder, and
 * onBindViewHolder fills that holder from the record at the same position. The list is fixed at
 * construction, and the adapter never changes it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.BreachDetail
import com.caldetra.guvenlekal.data.model.BreachStatus
import tr.gov.saglik.hayatevesigar.R

class BreachDetailAdapter(val breachDetails: List<BreachDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = breachDetails.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only BreachDetailViewHolder, whatever
        // the view type.
        holder as BreachDetailViewHolder
        val breachDetail = breachDetails[position]
        holder.placeNameView.text = breachDetail.storeName
        // NONE leaves the status empty, and both in-progress states share one text.
        holder.resultView.text = when (breachDetail.status) {
            BreachStatus.NONE -> ""
            BreachStatus.IN_PROCESS, BreachStatus.UNDER_CONSIDERATION -> holder.placeNameView.resources.getString(R.string.in_progress)
            BreachStatus.INSPECTION_DONE -> {
                // A missing or unparseable inspection time gives an empty date instead of failing
                // the bind, so the row still shows the inspection-done text.
                val breachDateString = breachDetail.inspectionTime?.let {
                    val date = try {
                        AppConstants.parseIsoDate(it)
                    } catch (e: Exception) {
                        null
                    }
                    if (date != null) {
                        AppConstants.formatDateTime(date)
                    } else ""
                } ?: ""
                holder.placeNameView.resources.getString(R.string.inspection_done, breachDateString)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_breach_detail, parent, false)
        return BreachDetailViewHolder(v)
    }
}
