/*
 * Gives key 1 to links owned by currentUser and -1 to the rest, then compares ascending, so owned
 * links sort after the others; a null item or user throws.
 */
package app.helper

import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User

class OwnerFirstComparator(private val currentUser: User?) :
    Comparator<FamilyUser?> {
    override fun compare(o1: FamilyUser?, o2: FamilyUser?): Int {
        return (if (o1!!.ownerId == currentUser!!.userId) 1 else -1).compareTo(if (o2!!.ownerId == currentUser.userId) 1 else -1)
    }
}
