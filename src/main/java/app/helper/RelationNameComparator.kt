/*
 * Sorts links by the label getRelationName gives from currentUser's side, in String natural order,
 * which is case-sensitive, so "Zeynep" comes before "anne"; a null item or user throws.
 */
package app.helper

import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User

class RelationNameComparator(private val currentUser: User?) :
    Comparator<FamilyUser?> {
    override fun compare(o1: FamilyUser?, o2: FamilyUser?): Int {
        return compareValues(
            FamilyUserHelper.getRelationName(
                o1!!,
                currentUser!!
            ),
            FamilyUserHelper.getRelationName(
                o2!!,
                currentUser
            )
        )
    }
}
