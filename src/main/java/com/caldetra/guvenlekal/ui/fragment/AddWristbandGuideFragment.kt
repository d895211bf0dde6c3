/*
 * Shows the pairing guide with a barcode view that decodes one code and passes its trimmed text to
 * WristbandActivity.connectToDevice. The scanner runs only between onResume and onPause, and only
 * while camera permission is held. The permission is asked at most once per fragment instance, and
 * a grant resumes the scanner at once.
 */
package com.caldetra.guvenlekal.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.caldetra.guvenlekal.ui.activity.WristbandActivity
import com.journeyapps.barcodescanner.BarcodeView
import tr.gov.saglik.hayatevesigar.R

/**
 * The wristband setup's first step: how to pair, and the camera reading the code on the wristband
 * (its MAC address); the code read starts the pairing.
 */
class AddWristbandGuideFragment : Fragment() {

    /**
     * Registered at construction, as the result API requires. A refusal leaves the scanner paused.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) view?.findViewById<BarcodeView>(R.id.bvWristbandCode)?.resume()
    }

    private var cameraPermissionRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fr_add_wristband_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // decodeSingle stops after the first code. If the host is not a WristbandActivity, the
        // code is dropped.
        view.findViewById<BarcodeView>(R.id.bvWristbandCode).decodeSingle { result ->
            (activity as? WristbandActivity)?.let { WristbandActivity.connectToDevice(it, result.text.trim()) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            view?.findViewById<BarcodeView>(R.id.bvWristbandCode)?.resume()
        } else if (!cameraPermissionRequested) {
            // Set before launching, so the onResume that follows the permission dialog does not
            // ask again.
            cameraPermissionRequested = true
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        // Releases the camera whenever the fragment leaves the foreground.
        view?.findViewById<BarcodeView>(R.id.bvWristbandCode)?.pause()
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddWristbandGuideFragment()
    }
}
