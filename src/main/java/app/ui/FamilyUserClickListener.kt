/*
 * Handles the actions raised by the family list adapter for AddFamilyMemberFragment. Removals, and
 * clicks on members whose request is still SENT, go back to the fragment's showUserActions. The
 * add action starts AddFamilyUserActivity. A click on any other member builds a sharing dialog
 * here: its custom title shows the formatted name, the health status and the share status, and its
 * body holds a switch set to the current sharing state. OK passes that switch to
 * FamilyDialogClickListener. The listener reads the fragment's injected userContext, so it must
 * only be used after the fragment has been injected.
 */
package app.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.DismissClickListener
import app.helper.FamilyUserFormatter
import app.risk.FamilyUserAdapter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.family.FamilyUserRequestStatus
import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity
import tr.gov.saglik.hayatevesigar.R

class FamilyUserClickListener(private val fragment: AddFamilyMemberFragment) : FamilyUserAdapter.FamilyUserActionListener {

    /**
     * A removal always opens the fragment's dialog in remove mode.
     */
    override fun onUserRemoved(user: FamilyUser) {
        fragment.showUserActions(user, true)
    }

    override fun onUserClicked(user: FamilyUser) {
        // A pending request gets the fragment's request dialog, and the early return skips the
        // sharing dialog.
        if (user.familyRequestStatus == FamilyUserRequestStatus.SENT) {
            fragment.showUserActions(user, false)
            return
        }

        // The inflate call attaches share_switch_layout to this vertical container, so the switch
        // is looked up through the container further down.
        val customContainer = LinearLayout(fragment.context)
        customContainer.orientation = LinearLayout.VERTICAL
        LayoutInflater.from(fragment.context)
            .inflate(R.layout.share_switch_layout, customContainer, true)

        // Inflated with no parent, so it is a standalone view to pass as the dialog's custom
        // title.
        val customTitle = LayoutInflater.from(fragment.context)
            .inflate(R.layout.family_user_custom_title_layout, null)
        val titleView = customTitle.findViewById<TextView>(R.id.title)!!
        titleView.text = FamilyUserFormatter.formatName(user, fragment.userContext.user)

        val healthStatusContainer = customTitle.findViewById<View>(R.id.health_status)!!
        if (FamilyUserFormatter.isHealthStatusVisible(user, fragment.userContext.user)) {
            healthStatusContainer.visibility = View.VISIBLE
        } else {
            healthStatusContainer.visibility = View.GONE
        }

        val shareStatusInfoView = customTitle.findViewById<TextView>(R.id.share_info)!!
        val context = fragment.requireContext()
        val currentUser = fragment.userContext.user
        // The list always holds exactly one entry, so joining it gives that single string, for
        // example the health-allowed text when permission is granted.
        val shareStatuses = ArrayList<String>()
        if (FamilyUserFormatter.hasHealthPermission(user, currentUser)) {
            shareStatuses.add(context.getString(R.string.share_status_health_allowed))
        } else {
            shareStatuses.add(context.getString(R.string.share_status_none))
        }
        val shareStatusText = shareStatuses.joinToString(" ", transform = { it })
        shareStatusInfoView.text = shareStatusText

        // The cast fails if the view is missing or is not a SwitchMaterial.
        val shareSwitch = customContainer.findViewById<View>(R.id.shareHealthStatusSwitch)
                as SwitchMaterial
        // The switch starts at the member's current sharing state, and the OK handler is given the
        // switch.
        shareSwitch.isChecked = FamilyUserFormatter.isHealthShared(user, fragment.userContext.user)

        val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
        dialogBuilder.setCustomTitle(customTitle)
        dialogBuilder.setView(customContainer)
        dialogBuilder.setPositiveButton(
            R.string.ok,
            FamilyDialogClickListener(shareSwitch, user, fragment)
        )
        dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener.instance)
        dialogBuilder.show()
    }

    /**
     * Uses the fragment's context; the fragment's onResume refreshes the list when the user
     * returns.
     */
    override fun onAddUserClicked() {
        val context = fragment.requireContext()
        val intent = Intent(context, AddFamilyUserActivity::class.java)
        context.startActivity(intent)
    }
}
