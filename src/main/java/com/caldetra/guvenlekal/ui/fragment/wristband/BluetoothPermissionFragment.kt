package com.caldetra.guvenlekal.ui.fragment.wristband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tr.gov.saglik.hayatevesigar.R

/**
 * Asks to use Bluetooth for the wristband; shown in the screen's own container (not as a window),
 * and closed with dismiss().
 */
class BluetoothPermissionFragment : DialogFragment() {

    var onAccepted: (() -> Unit)? = null
    var onDeclined: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fr_wristband_bluetooth_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnAllowBluetooth).setOnClickListener { onAccepted?.invoke() }
        view.findViewById<View>(R.id.btnDenyBluetooth).setOnClickListener { onDeclined?.invoke() }
    }
}
