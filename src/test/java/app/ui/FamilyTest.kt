package app.ui

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.risk.FamilyUserAdapter
import app.support.StandInTest
import com.caldetra.guvenlekal.data.model.family.FamilyUserRequestStatus
import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tr.gov.saglik.hayatevesigar.R

/** Family members against the main-API stand-in: invite by phone, accept, share off, delete. */
@RunWith(RobolectricTestRunner::class)
class FamilyTest : StandInTest() {

    private val owner = "+905325400001"

    /**
     * Throws until the fragment's view exists, because it uses requireView.
     */
    private fun adapter(family: AddFamilyMemberFragment) =
        family.requireView().findViewById<RecyclerView>(R.id.family_recycler_view).adapter as FamilyUserAdapter

    /** The member rows (the "add new user" row first is left out), each bound as the list binds it. */
    private fun rows(family: AddFamilyMemberFragment): List<View> {
        val recycler = family.requireView().findViewById<RecyclerView>(R.id.family_recycler_view)
        val adapter = adapter(family)
        // Starts at 1 to skip the add row, and creates and binds each holder directly, so every
        // row is checked whether or not the recycler has laid it out.
        return (1 until adapter.itemCount).map { position ->
            adapter.createViewHolder(recycler, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun names(family: AddFamilyMemberFragment) = rows(family).map { it.findViewById<TextView>(R.id.familyUserName).text.toString() }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun invitedMemberAcceptsThenStopsSharingAndIsRemoved() {
        logIn(owner)
        val add = Robolectric.buildActivity(AddFamilyUserActivity::class.java).setup().get()
        add.binding.familyUserNameLayout.nameEditText.setText("Mom")
        add.binding.familyPhoneNumberLayout.phoneNumberEditText.setText("5325400002")
        add.binding.submitButton.performClick()
        // The form finishing is taken to mean that the invitation was sent.
        waitFor("the invitation form did not close") { add.isFinishing }

        // The invited number logs in on its own phone and opens its family list.
        offMain { repository.database.getUserDao().deleteAll() }
        logIn("+905325400002")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val family = AddFamilyMemberFragment()
        home.replaceFragment(family)
        // A count of two means the add row plus one member; the view check keeps adapter() from
        // throwing while the fragment is still being created.
        waitFor("the invitation was not listed") { family.view != null && adapter(family).itemCount == 2 }
        assertEquals(listOf(owner), names(family))

        rows(family).single().performClick()
        // The approval dialog must show the inviting number, formatted into the same string
        // resource.
        assertEquals(app.getString(R.string.family_user_approve_request_message, owner),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().findViewById<EditText>(R.id.nameEditText)!!.setText("Son")
        dialog().findViewById<CompoundButton>(R.id.shareHealthStatusSwitch)!!.isChecked = true
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the accepted member was not listed by its new name") { names(family) == listOf("Son") }
        // Index 1 is the first member, because index 0 is the add row.
        assertEquals(FamilyUserRequestStatus.ACCEPTED, adapter(family).familyUsers[1].familyRequestStatus)

        rows(family).single().performClick()
        val share = dialog().findViewById<CompoundButton>(R.id.shareHealthStatusSwitch)!!
        assertEquals("the switch does not show the sharing as accepted", true, share.isChecked)
        share.isChecked = false
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // getOrNull keeps the wait from throwing while the list has fewer than two entries.
        waitFor("sharing was not turned off") { adapter(family).familyUsers.getOrNull(1)?.userHealthInfoAllowed == false }

        rows(family).single().findViewById<View>(R.id.removeFamilyUser).performClick()
        assertEquals(app.getString(R.string.family_user_delete_message, "Son"),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The deletion is confirmed with the neutral button; a count of 1 leaves only the add row.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor("the member was not removed") { adapter(family).itemCount == 1 }
    }
}
