/*
 * Wraps the given list in an ArrayAdapter using the platform's simple spinner layouts and sets it
 * on the fragment's spinner. A null list throws at the `!!`.
 */
package app.ui

import android.widget.ArrayAdapter
import kotlin.jvm.internal.Lambda

class SpinnerAdapterSetter(
    val fragment: ReportContactFragment
) : Lambda<Unit>(1), (List<Any>?) -> Unit {
    override operator fun invoke(list: List<Any>?) {
        val arrayAdapter = ArrayAdapter(
            fragment.requireContext(),
            android.R.layout.simple_spinner_item,
            list!!
        )
        arrayAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        val binding = checkNotNull(fragment.binding)
        binding.spinner.adapter = arrayAdapter
    }
}
