/*
 * Shows the message from its arguments. On the button, it asks the app's location client for one
 * fix; a fix goes to selectionListener, and an error shows a toast. Nothing is kept between taps,
 * so every tap asks again. The host must set selectionListener, because a fix that arrives while
 * it is null is dropped.
 */
package com.caldetra.guvenlekal.ui.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core.common.util.location.LocationClientFactory
import app.core.common.util.location.callback.LocationCallback
import tr.gov.saglik.hayatevesigar.R

/**
 * Asks where the user stays in isolation (the message comes in BUNDLE_MESSAGE_STRING): the place
 * the phone is now. The chosen location goes to selectionListener.
 */
class ChooseWristbandLocationFragment : Fragment() {

    var selectionListener: ((Location) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fr_choose_wristband_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or key leaves the message empty.
        view.findViewById<TextView>(R.id.tvMessage).text = arguments?.getString("BUNDLE_MESSAGE_STRING")
        view.findViewById<View>(R.id.btnCurrentLocation).setOnClickListener {
            // A new location client is built for each tap.
            LocationClientFactory(requireContext()).client.requestLocation(object : LocationCallback {
                override fun onLocation(location: Location) {
                    selectionListener?.invoke(location)
                }

                override fun onError(message: String?) {
                    Toast.makeText(requireContext(), R.string.wristband_location_unavailable, Toast.LENGTH_LONG).show()
                }
            })
        }
    }
}
