package app.viewholders

import android.view.View
import app.binding.ViewClickListener
import app.risk.FamilyUserAdapter
import com.caldetra.guvenlekal.data.model.family.FamilyUser

/**
 * The "add new user" row: a click on it asks the listener to add a family user.
 */
class FamilyAddUserViewHolder(itemView: View) : FamilyBaseViewHolder(itemView) {
    override fun bind(familyUser: FamilyUser, listener: FamilyUserAdapter.FamilyUserActionListener?) {
        itemView.setOnClickListener(ViewClickListener(listener))
    }

    companion object {
        @JvmField
        val MARKER = 0
    }
}
