package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import model.ItemDto

/**
 * Rows of the picker dialog (SpinnerDialogFragment): the shown items, the row checked at
 * selectedIndex, and a click that reports the picked item with its row position.
 */
class SpinnerAdapter(
    private val items: ArrayList<ItemDto>,
    private val selectedIndex: Int,
    private val onItemClick: (ItemDto, Int) -> Unit
) : RecyclerView.Adapter<SpinnerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: CheckedTextView = view as CheckedTextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        holder.text.isChecked = position == selectedIndex
        holder.itemView.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
