/*
 * Shows the wristband's temperature readings as one multi-line text. The text view observes
 * historyQueue in the view model of the hosting WristbandActivity. On every change it takes a
 * reversed snapshot of the queue and formats each reading's date and temperature into a row. The
 * host must be a WristbandActivity, or the cast of requireActivity throws ClassCastException.
 */
package com.caldetra.guvenlekal.ui.fragment.wristband.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.caldetra.guvenlekal.ui.activity.WristbandActivity
import tr.gov.saglik.hayatevesigar.R
import java.text.SimpleDateFormat
import java.util.Locale

/** The temperatures the wristband measured since the service started, newest first. */
class TemperatureHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fr_temperature_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created per view and used only inside the observer on the main thread, because a
        // SimpleDateFormat instance is not safe to share across threads.
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        val list = view.findViewById<TextView>(R.id.tvHistory)
        // Observing with viewLifecycleOwner ends the updates when the view is destroyed, so the
        // captured TextView is not written after that.
        WristbandActivity.getViewModelOf(requireActivity() as WristbandActivity).historyQueue
            .observe(viewLifecycleOwner, Observer { queue ->
                // The service adds to the queue from its own threads.
                val readings = synchronized(queue) { queue.reversed() }
                // The reversed copy is made inside the lock, so formatting runs outside it. An
                // empty queue shows the placeholder string; otherwise each reading becomes one
                // row, so three readings give three lines joined by newlines.
                list.text = if (readings.isEmpty()) getString(R.string.wristband_history_empty)
                else readings.joinToString("\n") { getString(R.string.wristband_history_row, format.format(it.date), it.temperature) }
            })
    }
}
