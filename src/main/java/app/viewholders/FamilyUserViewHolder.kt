package app.viewholders

import android.view.View
import android.widget.TextView
import app.family.ClickAction
import app.family.DispatchingClickListener
import app.helper.FamilyUserHelper
import app.risk.FamilyUserAdapter
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User
import tr.gov.saglik.hayatevesigar.R

/**
 * A row of an existing family user, seen by currentUser: the name currentUser knows them by. A click
 * on it hands the user to the listener's onUserClicked, its remove icon to onUserRemoved.
 */
class FamilyUserViewHolder(itemView: View, val currentUser: User) : FamilyBaseViewHolder(itemView) {
    override fun bind(familyUser: FamilyUser, listener: FamilyUserAdapter.FamilyUserActionListener?) {
        itemView.findViewById<TextView>(R.id.familyUserName)!!.text = FamilyUserHelper.getRelationName(familyUser, currentUser)
        itemView.setOnClickListener(ClickAction(listener, familyUser))
        itemView.findViewById<View>(R.id.removeFamilyUser)!!.setOnClickListener(DispatchingClickListener(listener, familyUser))
    }

    companion object {
        @JvmField
        val stateIndex = 0
    }
}
