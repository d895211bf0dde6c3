/*
 * Lets the user choose between an ID card and a passport and opens an NfcSelectionDialog for the
 * chosen type. onCreateView builds a CardGroupsBinding from fragment_selection and fails on the
 * first missing view. onViewCreated attaches group click listeners that call
 * showLocationServiceDialog with the matching DocumentType. The dialog's result comes back as a
 * bundle to a CardSelectionResultHandler, which forwards the decoded type to onCardSelected. That
 * callback therefore has to be assigned before a result arrives.
 */
package app.ralrorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.CardGroupsBinding
import app.ui.util.setGroupClickListener
import app.ui.BaseFragment
import app.ui.util.showFragmentDialog
import com.dramelin.cameralibrary.DocumentType
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class SelectionFragment : BaseFragment() {
    private var binding: CardGroupsBinding? = null
    /**
     * Null by default. CardSelectionResultHandler calls it with a safe call, so a selection made
     * while it is unset is dropped.
     */
    var onCardSelected: ((DocumentType) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion, which is why the click
         * lambdas pass this.
         */
        fun showLocationServiceDialog(fragment: SelectionFragment, cardType: DocumentType) {
            val showDialogForResultInView = NfcSelectionDialog()
            showDialogForResultInView.arguments = Bundle().apply {
                // Only the char code travels in the arguments. CardSelectionResultHandler later
                // maps a char back with DocumentType.fromCode.
                putChar("CardType", cardType.code)
            }
            // The dialog is placed in the parent's fragment manager under the tag
            // "LocationServiceDialogFragment", so it is not a child of this fragment.
            showDialogForResultInView.show(
                fragment.parentFragmentManager,
                "LocationServiceDialogFragment"
            )

            // Hands the dialog, the request key "NFCSelectionRequestKey" and a handler bound to
            // this fragment to showFragmentDialog.
            fragment.showFragmentDialog(
                showDialogForResultInView,
                "NFCSelectionRequestKey",
                CardSelectionResultHandler(fragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_selection, container, false)
        // missingId names the view currently being looked up, so the exception below reports the
        // first absent ID.
        var missingId = R.id.btn_idcard
        val btnIdcard = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_idcard)
        if (btnIdcard != null) {
            missingId = R.id.btn_passport
            val btnPassport = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_passport)
            if (btnPassport != null) {
                missingId = R.id.fl_idcard_desc_container
                val flIdcardDescContainer =
                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_idcard_desc_container)
                if (flIdcardDescContainer != null) {
                    missingId = R.id.fl_passport_desc_container
                    val flPassportDescContainer =
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_passport_desc_container)
                    if (flPassportDescContainer != null) {
                        missingId = R.id.guideline_center_vertical
                        val guidelineCenterVertical =
                            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_center_vertical)
                        if (guidelineCenterVertical != null) {
                            missingId = R.id.idCardGroup
                            val idCardGroup = ViewBindings.findChildViewById<Group>(view, R.id.idCardGroup)
                            if (idCardGroup != null) {
                                missingId = R.id.passportGroup
                                val passportGroup = ViewBindings.findChildViewById<Group>(view, R.id.passportGroup)
                                if (passportGroup != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = CardGroupsBinding(
                                        root, btnIdcard, btnPassport, flIdcardDescContainer,
                                        flPassportDescContainer, guidelineCenterVertical, idCardGroup, passportGroup
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup failed; getResourceName makes the message name the view ID in
        // readable form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references when the view is destroyed while the fragment
        // is kept.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taken before super so that a missing binding fails at once; it depends on onCreateView
        // having succeeded.
        val cardBinding = binding!!
        super.onViewCreated(view, savedInstanceState)
        // A tap on the first group opens the dialog for IdCard; if the binding's firstGroup is
        // null, no listener is attached.
        cardBinding.firstGroup?.let { group ->
            group.setGroupClickListener {
                showLocationServiceDialog(this, DocumentType.IdCard)
            }
        }
        cardBinding.secondGroup?.let { group ->
            group.setGroupClickListener {
                // A tap on the second group opens the dialog for Passport, with the same null
                // check on secondGroup.
                showLocationServiceDialog(this, DocumentType.Passport)
            }
        }

    }

    /**
     * The string resource ID is returned, not the text.
     */
    override fun getScreenName(): Int = R.string.screen_name_mrz_selection_fragment

}
