/*
 * Displays a vaccine card's web page in a WebView and lets the user save a PDF copy. onCreate
 * reads the card from the intent extras and either loads its URL or leaves the screen when the URL
 * is blank. It then configures the WebView and a client that manages the progress bar and
 * main-frame errors, and observes two view model streams. The download menu item is visible only
 * when the card has a pdfPath; onCreate and onCreateOptionsMenu may run in either order, so both
 * set it. Choosing download checks the storage permission and then opens a create-document picker
 * whose result goes to CallbackAdapter.
 */
package com.caldetra.guvenlekal.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.VaccinationIdErrorCallback
import app.binding.VaccinationIdFileWriter
import app.binding3.ItemDescriptionBinding
import app.binding3.ToolbarContentBinding
import app.binding3.WebViewBinding
import app.helper.ViewUtils
import app.dispatch3.CallbackAdapter
import app.ui.util.observeLiveData
import app.ui.util.registerPermissionLauncher
import app.ui.util.requestPermissionOrRun
import app.ui.util.showPermissionDeniedDialog
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.viewmodel.VaccinationIdVM
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class VaccinationIdActivity : Hilt_VaccinationIdActivity() {

    val viewModel: VaccinationIdVM by viewModels()

    private lateinit var binding: WebViewBinding

    /**
     * Set from the intent in onCreate. It stays null when the extras are missing or hold no card,
     * and then onCreateOptionsMenu leaves the download item as inflated.
     */
    var detailItem: VaccineCardDetail? = null

    var selectedUri: Uri? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as result
     * launchers require. A granted permission leads to launchCreateDocument, and a denied one
     * leads to a dialog with an empty callback.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerPermissionLauncher(
        success = { launchCreateDocument() },
        fail = {
            showPermissionDeniedDialog(
                getString(R.string.pdf_permission_denied_message)
            ) {
            }
        }
    )

    /**
     * The result of the document-creation activity is passed to a CallbackAdapter built with this
     * activity.
     */
    private var createDocumentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackAdapter(this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Stays null until onCreateOptionsMenu runs, so the visibility update in onCreate does nothing
     * if the menu does not exist yet; onCreateOptionsMenu repeats the check from detailItem.
     */
    private var downloadMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vacc_web = layoutInflater.inflate(R.layout.activity_vaccine_id, null, false)

        val web_wiev = ViewBindings.findChildViewById<View>(vacc_web, R.id.fl_emptyweb)
            ?: throw NullPointerException("Missing required view with ID: " + vacc_web.resources.getResourceName(R.id.fl_emptyweb))
        val web_item = ItemDescriptionBinding.bind(web_wiev)
        val progress_bar = ViewBindings.findChildViewById<ProgressBar>(vacc_web, R.id.progressBarCard)
            ?: throw NullPointerException("Missing required view with ID: " + vacc_web.resources.getResourceName(R.id.progressBarCard))

        val toolbarwiev = ViewBindings.findChildViewById<View>(vacc_web, R.id.toolbarContainer)
            ?: throw NullPointerException("Missing required view with ID: " + vacc_web.resources.getResourceName(R.id.toolbarContainer))
        val toolbar = ToolbarContentBinding.bind(toolbarwiev)

        val web_view = ViewBindings.findChildViewById<WebView>(vacc_web, R.id.webViewVaccineCard)
            ?: throw NullPointerException("Missing required view with ID: " + vacc_web.resources.getResourceName(R.id.webViewVaccineCard))

        binding = WebViewBinding(
            vacc_web as ConstraintLayout,
            web_item,
            progress_bar,
            toolbar,
            web_view
        )

        setContentView(vacc_web)
        setupToolbar()
        viewModel.listener = this
        if (intent?.extras != null) {
            val vaccineCardResponse =
                intent?.extras?.getParcelable<VaccineCardDetail>("VaccineCardDetailV2")
            if (vaccineCardResponse != null) {
                detailItem = vaccineCardResponse
                // Without a usable URL there is nothing to show, so the screen is left
                if (vaccineCardResponse.url?.trim().isNullOrEmpty()) {
                    // onCreate keeps running after this call, so the WebView settings and
                    // observers below are still applied.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    vaccineCardResponse.url?.let { it1 -> binding.webView.loadUrl(it1) }
                }

                downloadMenuItem?.isVisible = !vaccineCardResponse.pdfPath.isNullOrEmpty()
            }
        }

        binding.webView.settings.apply {
            // Every load goes to the network without using the cache. The page is laid out with
            // its viewport and zoomed out to fit the width, with JavaScript, DOM storage and
            // database storage enabled.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                ViewUtils.hide(binding.progress)
            }

            // A failed request for the page itself swaps the WebView for the empty layout.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Errors for images, scripts and other subresources return here and leave the page
                // on screen.
                if (!request.isForMainFrame) return
                super.onReceivedError(view, request, error)
                ViewUtils.hide(binding.progress)
                ViewUtils.hide(binding.webView)
                ViewUtils.show(binding.toolbar.root)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false lets the WebView load every navigation itself rather than
                // handing it to another app.
                return false
            }
        }

        // Shown once setup is done, and hidden again in onPageFinished or on a main-frame error.
        ViewUtils.show(binding.progress)

        // qrCodeBytes and vaccinationState are each handed to a handler object built with this
        // activity.
        observeLiveData(viewModel.qrCodeBytes, VaccinationIdFileWriter(this))

        observeLiveData(viewModel.vaccinationState, VaccinationIdErrorCallback(this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vaccine_id, menu)
        downloadMenuItem = menu?.findItem(R.id.actionDownload)
        detailItem?.let { downloadMenuItem?.isVisible = !it.pdfPath.isNullOrEmpty() }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the download item is handled and consumed; every other item returns false.
        return when {
            item.itemId == R.id.actionDownload -> {
                // Both the direct success path and the permission launcher's success callback end
                // in launchCreateDocument.
                requestPermissionOrRun(
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    requestPermissionLauncher = permissionLauncher,
                    success = { launchCreateDocument() }
                )
                true
            }

            else -> false
        }
    }

    /**
     * Opens the system picker to create a new PDF under a suggested title. CATEGORY_OPENABLE
     * limits it to targets that can be opened as a stream, and the outcome returns through
     * createDocumentLauncher.
     */
    private fun launchCreateDocument() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, getString(R.string.vaccine_card_pdf_name))
        }
        createDocumentLauncher.launch(intent)
    }
}
