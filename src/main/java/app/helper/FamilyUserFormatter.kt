package app.helper

import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.user.User

/**
 * Reads a family relation from the side of the current user: when the current user owns the
 * relation the other side is the "user" fields, otherwise the "owner" fields.
 */
object FamilyUserFormatter {
    private fun isOwner(familyUser: FamilyUser, currentUser: User): Boolean =
        familyUser.ownerId == currentUser.userId

    /**
     * The name the current user knows the other side by, read as FamilyUserHelper reads it: the
     * owner named the invited user in ownerRelationName, the invited user named the owner in
     * userRelationName (the owner's phone until then).
     */
    fun formatName(familyUser: FamilyUser, currentUser: User): String =
        FamilyUserHelper.getRelationName(familyUser, currentUser)

    /** Whether the other side shares its health status with the current user. */
    fun hasHealthPermission(familyUser: FamilyUser, currentUser: User): Boolean {
        return if (isOwner(familyUser, currentUser)) {
            familyUser.userHealthInfoAllowed
        } else {
            familyUser.ownerHealthInfoAllowed
        }
    }

    /** The health status row is shown only when the other side shares it. */
    fun isHealthStatusVisible(familyUser: FamilyUser, currentUser: User): Boolean =
        hasHealthPermission(familyUser, currentUser)

    /** Whether the current user shares its own health status with the other side. */
    fun isHealthShared(familyUser: FamilyUser, currentUser: User): Boolean {
        return if (isOwner(familyUser, currentUser)) {
            familyUser.ownerHealthInfoAllowed
        } else {
            familyUser.userHealthInfoAllowed
        }
    }
}
