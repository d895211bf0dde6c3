/*
 * Inflates the wristband information layout and passes taps on its add button to the callback the
 * host stores in onAddClickedEvent.
 */
package com.caldetra.guvenlekal.ui.fragment.wristband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tr.gov.saglik.hayatevesigar.R

/** About the wristband, with "add" to pair another one (onAddClickedEvent). */
class WristbandInfoFragment : Fragment() {

    /**
     * Set by the host before or after the view exists, because the click listener reads it at tap
     * time; while it is null a tap does nothing.
     */
    var onAddClickedEvent: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fr_wristband_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambda reads the property on every click, so replacing the callback later takes
        // effect without rebinding the button.
        view.findViewById<View>(R.id.btnAddWristband).setOnClickListener { onAddClickedEvent?.invoke() }
    }
}
