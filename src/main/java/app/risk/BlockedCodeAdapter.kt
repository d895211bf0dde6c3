/*
 * Lists blocking records in a RecyclerView, one row per CymeTraBlockInfo, with ListAdapter diffing
 * each submitted list through DIFF_CALLBACK. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills the title, the optional message and the formatted expiry date. The holder
 * keeps no view references, so each bind looks the views up again.
 */
package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.helper.dateForUI
import app.helper.dateFromServer
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraBlockInfo
import tr.gov.saglik.hayatevesigar.R

class BlockedCodeAdapter : ListAdapter<CymeTraBlockInfo, BlockedCodeAdapter.BlockedCodeViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedCodeViewHolder {
        return BlockedCodeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hes_code_block_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BlockedCodeViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.blockItemTitle)!!.text = item.blockedBy
        // When blockDescription is null the message text is cleared.
        holder.itemView.findViewById<TextView>(R.id.blockedInfoMessage)!!.text = null
        // The message is set only when a description exists. Because the text is cleared just
        // above, a recycled row never keeps the previous record's message.
        item.blockDescription?.run {
            holder.itemView.findViewById<TextView>(R.id.blockedInfoMessage)!!.text = this
        }
        // If the server date string can't be parsed, the date text becomes null and shows empty.
        holder.itemView.findViewById<TextView>(R.id.blockDate)!!.text = item.blockExpirationDate.dateFromServer?.let {
            it.dateForUI
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CymeTraBlockInfo>() {

            override fun areContentsTheSame(oldItem: CymeTraBlockInfo, newItem: CymeTraBlockInfo) = oldItem == newItem

            // Rows are matched by instance identity, so an equal item from a newly built list is
            // diffed as a new row.
            override fun areItemsTheSame(oldItem: CymeTraBlockInfo, newItem: CymeTraBlockInfo) = oldItem === newItem
        }
    }

    class BlockedCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
