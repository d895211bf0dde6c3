/*
 * Binds side-menu items to rows that show each item's title, with a click handler built from that
 * item.
 */
package app.risk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ClickDispatcher
import app.viewholders.MenuItemViewHolder
import com.caldetra.guvenlekal.data.model.LeftMenuItem
import tr.gov.saglik.hayatevesigar.R

class LeftMenuAdapter : RecyclerView.Adapter<MenuItemViewHolder>() {
    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return MenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_menu_item, parent, false))
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = menuItems[position]
        holder.titleView.value.text = item.title
        // A new ClickDispatcher is made on every bind, so a recycled row always dispatches for its
        // current item.
        holder.itemView.setOnClickListener(ClickDispatcher(item))
    }

    /**
     * Changing this list doesn't redraw any rows by itself; a notify call is needed.
     */
    var menuItems = ArrayList<LeftMenuItem>()
}
