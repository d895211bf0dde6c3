package app.viewholders

import android.view.View
import app.family.ClickAction
import app.risk.FamilyUserAdapter
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User

/**
 * A row of an existing family user, seen by currentUser. A click on it hands the user to the
 * listener's onUserClicked.
 */
class FamilyUserViewHolder(itemView: View, val currentUser: User) : FamilyBaseViewHolder(itemView) {
    override fun bind(familyUser: FamilyUser, listener: FamilyUserAdapter.FamilyUserActionListener?) {
        itemView.setOnClickListener(ClickAction(listener, familyUser))
    }

    companion object {
        @JvmField
        val stateIndex = 0
    }
}
