/*
 * Bottom sheet fragment that lists items of type T and hands clicks to BottomSheetClickListener.
 * Callers pass items with setItems before the view exists. onViewCreated then copies them into a
 * fresh BottomSheetAdapter, so items set later don't reach a list already on screen. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding3.BottomSheetContentBinding
import tr.gov.saglik.hayatevesigar.R

/**
 * Bottom sheet dialog showing a selectable list of items.
 */
class BottomSheetDialog<T> internal constructor() : BottomSheetDialogFragment() {

  private val items = ArrayList<BottomSheetItem<T>>()
  lateinit var bottomSheetListAdapter: BottomSheetAdapter<T>

  var onItemSelected: ((T) -> Unit)? = null

  private var binding: BottomSheetContentBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.layout_bottom_sheet, container, false)
    binding = BottomSheetContentBinding.bind(view)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment keeps no reference to a destroyed view; the binding!! in
    // onViewCreated relies on onCreateView having set it.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding!!.run {
      super.onViewCreated(view, savedInstanceState)

      bottomSheetListAdapter = BottomSheetAdapter<T>(view.context).apply {
        addAll(items)
        notifyDataSetChanged()
      }
      listView.adapter = bottomSheetListAdapter
      listView.onItemClickListener = BottomSheetClickListener(this@BottomSheetDialog)
    }
  }

  /**
   * Replaces any earlier list and returns this dialog so calls can be chained.
   */
  fun setItems(items: List<BottomSheetItem<T>>): BottomSheetDialog<T> {
    this@BottomSheetDialog.items.clear()
    this@BottomSheetDialog.items.addAll(items)
    return this
  }

  companion object {
    const val DEFAULT_VALUE = 0

  }
}
