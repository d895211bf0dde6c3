/*
 * Scans QR codes with the camera and sends the first accepted code's text to the view model's
 * query, whose result is observed through a CallbackHandler. onCreate checks that the layout holds
 * every required view, sets it as content, starts continuous decoding and ties the loading group's
 * visibility to the view model's loading state. The scanning flag and the loading state together
 * let one code through at a time, and the scanner is paused once a code is taken. The menu offers
 * a camera switch only on devices with two or more cameras. Switching toggles cameraId between 0
 * and 1 and restarts decoding, while onPause and onResume pass the activity lifecycle on to the
 * scanner.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBindings
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ToolbarContentBinding
import app.dispatch.CallbackHandler
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraQRScanActivity : Hilt_CymeTraQRScanActivity() {

	/**
	 * Resolved on first access, which has to come after setContentView in onCreate; before that
	 * findViewById returns null and the non-null assertion throws.
	 */
	val barcodeScannerView: DecoratedBarcodeView by lazy { findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)!! }
	/**
	 * Same lookup rule as barcodeScannerView; its visibility follows viewModel.loading.
	 */
	val loadingGroup: Group by lazy { findViewById<Group>(R.id.loadingGroup)!! }

	val viewModel: CymeTraViewModel by viewModels()

	companion object {
		const val BACK_CAMERA_ID = 0
	}

	/**
	 * Gate for the decode callback: set to false when a code is accepted, so later frames from
	 * continuous decoding are ignored.
	 */
	var scanning: Boolean = true

	/**
	 * Starts on the back camera (0); the rotate menu item flips it between 0 and 1.
	 */
	private var cameraId: Int = BACK_CAMERA_ID

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
		// root must be one.
		val view = layoutInflater.inflate(R.layout.activity_hes_code_q_r_scan, null, false)
		// Each required view is checked in turn; the last checked id is reported if one is missing
		var missingId = R.id.backgroundDim
		if (ViewBindings.findChildViewById<View>(view, R.id.backgroundDim) != null) {
			missingId = R.id.barcodeScannerView
			if (ViewBindings.findChildViewById<DecoratedBarcodeView>(view, R.id.barcodeScannerView) != null) {
				missingId = R.id.description
				if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
					missingId = R.id.imageView2
					if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2) != null) {
						missingId = R.id.loading
						if (ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.loading) != null) {
							missingId = R.id.loadingGroup
							if (ViewBindings.findChildViewById<Group>(view, R.id.loadingGroup) != null) {
								missingId = R.id.title
								if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
									missingId = R.id.toolbarCoordinator
									val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarCoordinator)
									if (toolbarView != null) {
										ToolbarContentBinding.bind(toolbarView)
										val root = view as ConstraintLayout
										setContentView(root)
										setupToolbar()

										// Runs only after setContentView, so the lazy scanner
										// lookup succeeds here.
										startCamera(cameraId)

										// Observed with the activity as lifecycle owner; a true
										// value shows the loading group and false hides it.
										viewModel.loading.observe(this) {
											loadingGroup.isVisible = it
										}
										return
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup fails; for example, if description is absent, missingId was
		// last set to R.id.description and that resource name is reported.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Called from onCreate and again on every camera switch, so each call applies the camera id
	 * and registers a fresh decode callback.
	 */
	private fun startCamera(cameraId: Int) {
		barcodeScannerView.apply {

			// Remove the status text
			setStatusText("")

			viewFinder.apply {
				// Hide the laser view (the one that passes through the QR code)
				setLaserVisibility(false)

				// make the mask transparent
				setMaskColor(Color.TRANSPARENT)
			}

			cameraSettings.apply {
				// Receives 0 for the back camera or 1 after a switch.
				requestedCameraId =
					cameraId
			}

			decodeContinuous(object : BarcodeCallback {
				override fun barcodeResult(result: BarcodeResult?) {
					// All three must hold: decoded text present, no code accepted yet, and loading
					// not true (a null loading value counts as not loading).
					if (result?.text != null && scanning && viewModel.loading.value != true) {
						scanning = false
						// Stops frame decoding while the query runs, so a second code can't reach
						// the view model.
						barcodeView.pause()
						// The LiveData is observed with this activity as owner; CallbackHandler is
						// given the activity and the scanned text.
						viewModel.queryCymeTra(result.text).observe(this@CymeTraQRScanActivity, CallbackHandler(this@CymeTraQRScanActivity, result.text))
					}
				}

				override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
					// nothing to do
				}
			})
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		// With fewer than two cameras there is nothing to switch to, so the menu without the
		// rotate item is used.
		if (Camera.getNumberOfCameras() < 2){
			menuInflater.inflate(R.menu.menu_empty_space, menu)
		} else {
			menuInflater.inflate(R.menu.menu_rotate_camera, menu)
		}
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.rotate -> {
				// Paused before the camera settings change and resumed after startCamera applies
				// them.
				barcodeScannerView.pause()
				// Any id other than 0 maps back to 0; 0 maps to 1.
				val cameraId = if (this.cameraId == BACK_CAMERA_ID) 1 else BACK_CAMERA_ID
				this.cameraId = cameraId
				startCamera(cameraId)
				barcodeScannerView.resume()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onPause() {
		super.onPause()
		barcodeScannerView.pause()
	}

	override fun onResume() {
		super.onResume()
		barcodeScannerView.resume()
	}
}
