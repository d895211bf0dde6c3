package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.risk.FamilyUserAdapter
import com.caldetra.guvenlekal.data.model.family.FamilyUser

/**
 * Common base of the family list rows: the adapter binds every row through bind.
 */
abstract class FamilyBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(familyUser: FamilyUser, listener: FamilyUserAdapter.FamilyUserActionListener?)
}
