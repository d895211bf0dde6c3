/*
 * Holds one selectable entry: its value, a text function, an optional icon (-1 means none) and a
 * selection flag.
 */
package app.bottomsheet

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

class BottomSheetItem<T>(
  val value: T,
  val textProvider: (T) -> CharSequence = ToStringProvider,
  @DrawableRes val iconResId: Int = -1,
  val iconDrawable: Drawable? = null,
  val selected : Boolean = false) {
}
