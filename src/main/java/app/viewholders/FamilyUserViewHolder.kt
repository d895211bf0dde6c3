package app.viewholders

import android.view.View
import app.family.DispatchingClickListener
import app.risk.FamilyUserAdapter
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User

/**
 * A row of an existing family user, seen by currentUser. A click on it asks the listener to remove
 * the user.
 */
class FamilyUserViewHolder(itemView: View, val currentUser: User) : FamilyBaseViewHolder(itemView) {
    override fun bind(familyUser: FamilyUser, listener: FamilyUserAdapter.FamilyUserActionListener?) {
        itemView.setOnClickListener(DispatchingClickListener(listener, familyUser))
    }

    companion object {
        @JvmField
        val stateIndex = 0
    }
}
