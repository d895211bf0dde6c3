/*
 * Shows a family member list in which an entry with an empty id becomes an add-user row and every
 * other entry becomes a member row. The view type picks the layout and holder class. Each holder
 * binds its own entry together with the shared actionListener, whose three callbacks cover adding,
 * opening and removing members.
 */
package app.risk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.FamilyAddUserViewHolder
import app.viewholders.FamilyBaseViewHolder
import app.viewholders.FamilyUserViewHolder
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User
import tr.gov.saglik.hayatevesigar.R

class FamilyUserAdapter : RecyclerView.Adapter<FamilyBaseViewHolder>() {
    override fun getItemCount(): Int {
        return familyUsers.size
    }

    // 1: "add new user" entry (empty id), 2: existing family user
    override fun getItemViewType(position: Int): Int {
        return if (familyUsers[position].id.isEmpty()) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyBaseViewHolder {
        return if (viewType == 1) {
            FamilyAddUserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.family_add_new_user_layout, parent, false)
            )
        } else {
            FamilyUserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.family_user_layout, parent, false), currentUser!!
            )
        }
    }

    override fun onBindViewHolder(holder: FamilyBaseViewHolder, position: Int) {
        // actionListener may still be null here; the holder receives it as is.
        holder.bind(familyUsers[position], actionListener)
    }

    interface FamilyUserActionListener {
        fun onAddUserClicked()
        fun onUserClicked(familyUser: FamilyUser)
        fun onUserRemoved(familyUser: FamilyUser)
    }

    var currentUser: User? = null
    var familyUsers: List<FamilyUser> = mutableListOf()
    var actionListener: FamilyUserActionListener? = null

    /** Replaces the list and redraws every row. */
    fun setData(familyUsers: List<FamilyUser>) {
        // The caller's list is stored by reference, not copied.
        this.familyUsers = familyUsers
        notifyDataSetChanged()
    }
}
