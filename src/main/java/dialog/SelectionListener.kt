/*
 * Callback for a picked item, giving the ItemDto and its position.
 */
package dialog

import model.ItemDto

interface SelectionListener {
    fun onSelected(item: ItemDto, position: Int)
}
