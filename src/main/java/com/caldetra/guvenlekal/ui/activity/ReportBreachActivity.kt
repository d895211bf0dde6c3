/*
 * Drives the breach report form. onCreate attaches text watchers, click listeners and live data
 * observers from app/binding, so those classes hold most of the form logic and reach back into
 * this activity and its binding. The photo path shares imageSelectedFile and photoUri.
 * launchCamera or a gallery pick fills them, and a successful result moves viewModel.step to the
 * request code (101 or 102). resetPhotoState clears both and returns step to 0. The gallery needs
 * the storage permission answered under request code 111 before pickImageFromGallery runs.
 */
package com.caldetra.guvenlekal.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import app.binding.ActionClickListener
import app.binding.AddressTextWatcher
import app.binding.BreachDetailTextWatcher
import app.binding.PlaceNameTextWatcher
import app.binding.ReportBreachClickListener
import app.binding.ReportBreachFieldObserver
import app.binding.ReportBreachLocationCallback
import app.binding.ReportBreachSelectionHandler
import app.binding.ReportBreachStateObserver
import app.binding.ReportBreachTownObserver
import app.binding.ReportBreachValueObserver
import app.binding.ReportBreachVillageObserver
import app.binding.ViewClickListener
import app.binding3.FormBinding2
import app.core.common.util.location.LocationClientFactory
import app.core.common.util.location.callback.LocationCallback
import app.bottomsheet.BottomSheetDialog
import app.bottomsheet.BottomSheetItem
import app.binding.KeyValueToValueMapper
import app.dispatch3.CallbackAdapter
import app.family.ClickAction
import app.helper.Debouncer
import app.ui.util.registerPermissionLauncher
import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import dialog.ClickHandler
import dialog.ClickHandler2
import dispatch.CallbackDispatcher
import java.io.File
import tr.gov.saglik.hayatevesigar.R

/**
 * Report a breach: breach and workplace type, province -> district -> village -> town or the
 * current location with a photo, details, submit. The listeners in app/binding drive the form.
 */
@AndroidEntryPoint
class ReportBreachActivity : Hilt_ReportBreachActivity() {

    /**
     * Shared with the observers and listeners built in onCreate, which read and write its live
     * data. It is also registered as a lifecycle observer.
     */
    val viewModel: ReportBreachViewModel by viewModels()

    /**
     * Assigned in onCreate before any listener is built. Several listeners take it as a
     * constructor argument.
     */
    lateinit var binding: FormBinding2

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** The breach types ticked in the multi-choice dialog, posted to the view model on OK. */
    @JvmField
    val dropdownOptions: MutableList<KeyValue> = ArrayList()

    /**
     * Constructed with 1000L and exposed as a field, so code that holds this activity reaches the
     * same instance.
     */
    @JvmField
    val throttle = Debouncer(1000L)

    /**
     * Registered as a field initializer, because the result API must be registered before the
     * activity starts. A grant calls launchCamera; a refusal shows a message dialog.
     */
    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerPermissionLauncher({ launchCamera(this) }, { showMessageDialog(getString(R.string.location_permission_message)) })

    var lastLocation: Location? = null
    /**
     * photoUri and imageSelectedFile are set together and cleared together by resetPhotoState. The
     * uri is a FileProvider content uri for the camera file, or a file uri for the gallery copy.
     */
    var photoUri: Uri? = null
    var imageSelectedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the listeners below, which are given the binding or read it through the
        // activity.
        binding = FormBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includedBinding.navbarTitle.text = getString(R.string.breach_module)
        setupToolbar()
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        binding.etPlaceName.addTextChangedListener(PlaceNameTextWatcher(this))
        binding.thirdInput.addTextChangedListener(BreachDetailTextWatcher(this))
        binding.fourthInput.addTextChangedListener(AddressTextWatcher(this))
        binding.selectionText.setOnClickListener(ActionClickListener(this, binding))
        binding.firstInput.setOnClickListener(ClickHandler2(this))
        binding.phoneInput.setOnClickListener(app.qrgenerate.ViewClickListener(this, binding))
        binding.districtInput.setOnClickListener(ReportBreachClickListener(this, binding))
        binding.townInput.setOnClickListener(ClickAction(this, binding))
        binding.tvTakePhotoFromField.setOnClickListener(ViewClickListener(this))
        binding.tvAddPhotoFromGallery.setOnClickListener(app.ui.handlers.ClickDispatcher(this))
        binding.secondIcon.setOnClickListener(app.ui.hilt2.ClickDispatcher(this))
        binding.submitButton.setOnClickListener(ClickHandler(this))

        // The integer passed to each observer class picks which of its two behaviours handles this
        // stream, so swapping an index swaps how the two streams sharing that class are handled.
        viewModel.selectedReportTypes.observe(this, ReportBreachFieldObserver(this, 0))
        viewModel.validationError.observe(this, ReportBreachFieldObserver(this, 1))
        viewModel.submissionState.observe(this, ReportBreachStateObserver(this, 0))
        viewModel.districts.observe(this, ReportBreachStateObserver(this, 1))
        viewModel.province.observe(this, ReportBreachValueObserver(this, 0))
        viewModel.district.observe(this, ReportBreachValueObserver(this, 1))
        viewModel.villages.observe(this, ReportBreachVillageObserver(this, 0))
        viewModel.village.observe(this, ReportBreachVillageObserver(this, 1))
        viewModel.towns.observe(this, ReportBreachTownObserver(this, 0))
        viewModel.town.observe(this, ReportBreachTownObserver(this, 1))
        viewModel.workplaceType.observe(this, CallbackAdapter(this))
        viewModel.step.observe(this, CallbackDispatcher(this))
    }

    /**
     * A field with no choices is disabled; the village field opens its own picker.
     */
    fun setupDropdown(input: TextInputEditText, items: List<KeyValue>?) {
        // A null or empty list disables the field. For example, an empty village list leaves
        // villageInput disabled.
        input.isEnabled = !items.isNullOrEmpty()
        // Identity check: only villageInput gets a new click listener here. The other fields keep
        // the listeners set in onCreate.
        if (input === binding.villageInput) {
            input.setOnClickListener {
                // The list is read when the field is tapped, not when it is set up, so later
                // village loads are shown. With no list, the tap does nothing.
                val villages = viewModel.villages.value ?: return@setOnClickListener
                BottomSheetDialog<KeyValue>().apply {
                    // The row whose key equals the current village's key is marked selected. Keys
                    // are compared, not objects.
                    setItems(villages.map { BottomSheetItem(it, KeyValueToValueMapper(), selected = it.key == viewModel.village.value?.key) })
                    onItemSelected = ReportBreachSelectionHandler(this@ReportBreachActivity)
                }.show(supportFragmentManager, "${FormBinding2::class.java.name}#${BottomSheetDialog::class.java.name}")
            }
        }
    }

    /** The storage permission asked for by the gallery button (request code 111): granted, the gallery opens. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull handles an empty grant array. Other request codes are only passed to super.
        if (requestCode == 111 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) pickImageFromGallery()
    }

    fun pickImageFromGallery() {
        // Request code 102 is matched in onActivityResult.
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 102)
    }

    /** Drops the photo and goes back to the address form (step 0). */
    fun resetPhotoState() {
        imageSelectedFile = null
        photoUri = null
        binding.ivPhoto.setImageURI(null)
        viewModel.step.value = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing, so an earlier photo stays.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // For 101 only the step moves. The file and uri are expected to be in place already,
            // as launchCamera sets them before asking for a location.
            101 -> viewModel.step.value = 101
            // A pick without a uri is ignored. The content is copied to a fixed cache file, so
            // each pick overwrites the last and later steps work on a local file.
            102 -> data?.data?.let { uri ->
                val file = File(cacheDir, "breach_gallery.jpg")
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                imageSelectedFile = file
                photoUri = Uri.fromFile(file)
                viewModel.step.value = 102
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val MARKER = 0
        const val DEFAULT_FLAG = 0

        /**
         * Takes a photo in the field: the current location is read first (the app's location
         * client, the phone's last fix), and the camera opens only with a fix
         * (ReportBreachLocationCallback).
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun launchCamera(activity: ReportBreachActivity) {
            // Fixed name: each capture overwrites the previous one. The fields are set before the
            // location request, so they are ready whenever the capture result arrives.
            val file = File(activity.cacheDir, "breach_camera.jpg")
            activity.imageSelectedFile = file
            // A content uri from the app's FileProvider authority lets the camera app write into
            // this app's cache. The authority has to match the provider the app declares.
            activity.photoUri = FileProvider.getUriForFile(activity, "tr.gov.saglik.hayatevesigar.provider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
            val callback = ReportBreachLocationCallback(activity, intent)
            // Both outcomes reach the same callback. A fix passes the Location and an error passes
            // null, and ReportBreachLocationCallback decides whether to start the camera.
            LocationClientFactory(activity).client.requestLocation(object : LocationCallback {
                override fun onLocation(location: Location) = callback(location)

                override fun onError(message: String?) = callback(null)
            })
        }
    }
}
