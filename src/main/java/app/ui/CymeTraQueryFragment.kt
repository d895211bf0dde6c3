/*
 * Shows a code search screen with a QR scanning option. onCreateView inflates the layout, binds
 * every required child by id and fails with the first missing id. onViewCreated then attaches the
 * submit handler, the editor action, an upper-casing filter and a formatting watcher to the search
 * field, plus a click handler on the QR button. A permission launcher opens the QR scanner when
 * permission is granted and shows a denial message otherwise. The binding and the watcher exist
 * only between view creation and onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.ReportBreachClickListener
import app.binding.ViewClickListener
import app.binding3.CymeTraSearchBinding
import app.binding3.SearchResultBinding
import app.ui.util.registerFragmentPermissionLauncher
import app.ui.util.showFragmentPermissionDenied
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraQueryFragment : HiltCymeTraQueryFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives view
     * recreation.
     */
    val viewModel: CymeTraViewModel by viewModels()
    /**
     * Set in onViewCreated and read by CymeTraTextWatcher to detach and reattach itself; it is
     * null outside the view lifecycle.
     */
    var textWatcher: TextWatcher? = null
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    var binding: SearchResultBinding? = null

    /**
     * On success it opens the QR scanner; on failure it shows the camera denial message with a
     * callback that does nothing.
     */
    val qrPermissionLauncher: ActivityResultLauncher<String> = registerFragmentPermissionLauncher(
        success = OpenQrScannerAction(this),
        fail = {
            showFragmentPermissionDenied(
                getString(R.string.camera_permission_denied_message),
                EmptyCallback
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false, so the root is returned here and the
        // framework attaches it.
        val rootView = inflater.inflate(R.layout.fragment_hes_code_query, container, false)
        // Id of the first view that is missing, used in the error message
        var missingId = R.id.cymeTraDescription
        val cymeTraDescription = ViewBindings.findChildViewById<TextView>(rootView, R.id.cymeTraDescription)
        if (cymeTraDescription != null) {
            // missingId advances to the next id before each lookup, so the message names the first
            // view not found. For example, if qrCodeTitle is absent, missingId is R.id.qrCodeTitle
            // when control falls through to the throw.
            missingId = R.id.cymeTraSearchLayoutContainer
            val searchContainer = ViewBindings.findChildViewById<View>(rootView, R.id.cymeTraSearchLayoutContainer)
            if (searchContainer != null) {
                // Binds the included search layout so its child views are reached through
                // CymeTraSearchBinding.
                val cymeTraSearchLayoutContainer = CymeTraSearchBinding.bind(searchContainer)
                missingId = R.id.cymeTraTitle
                val cymeTraTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.cymeTraTitle)
                if (cymeTraTitle != null) {
                    missingId = R.id.qrCodeButton
                    val qrCodeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.qrCodeButton)
                    if (qrCodeButton != null) {
                        missingId = R.id.qrCodeButtonTitle
                        val qrCodeButtonTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.qrCodeButtonTitle)
                        if (qrCodeButtonTitle != null) {
                            missingId = R.id.qrCodeDescription
                            val qrCodeDescription = ViewBindings.findChildViewById<TextView>(rootView, R.id.qrCodeDescription)
                            if (qrCodeDescription != null) {
                                missingId = R.id.qrCodeTitle
                                val qrCodeTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.qrCodeTitle)
                                if (qrCodeTitle != null) {
                                    missingId = R.id.separatorView
                                    val separatorView = ViewBindings.findChildViewById<View>(rootView, R.id.separatorView)
                                    if (separatorView != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException.
                                        val root = rootView as ConstraintLayout
                                        binding = SearchResultBinding(
                                            root,
                                            cymeTraDescription,
                                            cymeTraSearchLayoutContainer,
                                            cymeTraTitle,
                                            qrCodeButton,
                                            qrCodeButtonTitle,
                                            qrCodeDescription,
                                            qrCodeTitle,
                                            separatorView
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped after the view is destroyed, because the binding holds the
        // view tree and the watcher holds the EditText.
        binding = null
        textWatcher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply, this refers to the SearchResultBinding, so listeners get the binding while
        // this@CymeTraQueryFragment passes the fragment.
        binding!!.apply {
            cymeTraSearchLayoutContainer.cymeTraSubmitButton.setOnClickListener(ReportBreachClickListener(this, this@CymeTraQueryFragment))
            cymeTraSearchLayoutContainer.cymeTraSearchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
            cymeTraSearchLayoutContainer.cymeTraSearchEditText.apply {
                // The filter is appended to the existing filters array rather than replacing it,
                // so filters set in the layout stay in effect.
                filters += InputFilter.AllCaps()
                // Stored on the fragment because CymeTraTextWatcher detaches and reattaches the
                // listener through this reference.
                addTextChangedListener(CymeTraTextWatcher(this, this@CymeTraQueryFragment).also {
                    this@CymeTraQueryFragment.textWatcher = it
                })
            }
            qrCodeButton.setOnClickListener(ViewClickListener(this@CymeTraQueryFragment))
        }
    }

    /**
     * Returns a string resource id, not text.
     */
    override fun getScreenName(): Int = R.string.screen_recognition_hes_code_query_fragment
}
