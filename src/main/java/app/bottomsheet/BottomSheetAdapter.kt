/*
 * Binds bottom sheet items into list rows. Each row is inflated from row_bottom_sheet_list once,
 * tagged with a ViewHolder, and reused when the list hands it back as convertView. Binding takes
 * the icon, selection styling and text from the item at the given position.
 */
package app.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helper.hide
import app.helper.show
import tr.gov.saglik.hayatevesigar.R

class BottomSheetAdapter<T>(context: Context, textViewResourceId: Int = 0) :
  ArrayAdapter<BottomSheetItem<T>>(
    context,
    textViewResourceId) {

  class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view)

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view: View? = convertView
    var holder: ViewHolder<T>?

    if (view == null) {
      // cell is null, inflate a new one
      val inflater = LayoutInflater.from(context)
      view = inflater.inflate(R.layout.row_bottom_sheet_list, parent, false)
      holder = ViewHolder(view)
      // The tag is how a recycled row finds its holder again; if a reused view's tag isn't a
      // ViewHolder, holder is null and the row comes back unchanged.
      view.tag = holder
    } else {
      // cell is reused, get its view holder
      @Suppress("UNCHECKED_CAST")
      holder = view.tag as? ViewHolder<T>
    }

    // now, finally set the data to display
    getItem(position)?.let { item ->
      holder?.itemView?.run {
        // An icon resource wins over a drawable. With either icon, the text colour and selection
        // indicator are left untouched, so only icon-less items get selected or default styling.
        if (item.iconResId != -1) {
          findViewById<ImageView>(R.id.bottomSheetRowIcon)!!.setImageResource(item.iconResId)
        } else if (item.iconDrawable != null) {
          findViewById<ImageView>(R.id.bottomSheetRowIcon)!!.setImageDrawable(item.iconDrawable)
        } else if (item.selected) {
          findViewById<TextView>(R.id.bottomSheetRowText)!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
          findViewById<View>(R.id.selectedIndicatorGroup)!!.show()
        } else if (!item.selected){
          findViewById<TextView>(R.id.bottomSheetRowText)!!.setTextColor(ContextCompat.getColor(context, R.color.text_default))
          findViewById<View>(R.id.selectedIndicatorGroup)!!.hide()
        } else {
          findViewById<ImageView>(R.id.bottomSheetRowIcon)!!.visibility = View.GONE
        }

        // Text comes from textProvider, which defaults to ToStringProvider, so a value of 42 shows
        // as "42".
        findViewById<TextView>(R.id.bottomSheetRowText)!!.text = item.textProvider(item.value)
      }
    }

    return view!!
  }

}
