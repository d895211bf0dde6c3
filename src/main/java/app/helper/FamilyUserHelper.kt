/*
 * Works out, from one FamilyUser link and the current User, what that user sees of the other side:
 * a label, initials, and whether health data is shared or visible. Each method first checks
 * whether the viewer owns the link (ownerId equals userId) and then reads either the owner-side or
 * the user-side field. getInitials builds on getRelationName, and isInfected builds on
 * isHealthInfoShared.
 */
package app.helper

import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.family.FamilyUserRequestStatus
import com.caldetra.guvenlekal.data.model.user.User
import java.util.Locale

object FamilyUserHelper {

    @JvmStatic
    fun getRelationName(familyUser: FamilyUser, user: User): String {
        // The owner sees ownerRelationName; anyone else sees userRelationName, or ownerPhone when
        // that is null, blank or the text "null"; a null outcome becomes "".
        return (if (familyUser.ownerId == user.userId) familyUser.ownerRelationName else if (familyUser.userRelationName == null || familyUser.userRelationName!!.isBlank() || familyUser.userRelationName == "null") familyUser.ownerPhone else familyUser.userRelationName) ?: ""
    }

    @JvmStatic
    fun isHealthInfoShared(familyUser: FamilyUser, user: User): Boolean {
        // Reads the other side's flag, so an owner viewer checks userHealthInfoAllowed.
        val isHealthInfoShared: Boolean =
            if (familyUser.ownerId == user.userId)
                familyUser.userHealthInfoAllowed
            else
                familyUser.ownerHealthInfoAllowed
        // Sharing also requires the request status to be ACCEPTED.
        return isHealthInfoShared && familyUser.familyRequestStatus === FamilyUserRequestStatus.ACCEPTED
    }

    @JvmStatic
    fun isInfected(familyUser: FamilyUser, user: User): Boolean {
        // Compared with Boolean.TRUE, so a null infected value counts as not infected.
        return isHealthInfoShared(familyUser, user) && java.lang.Boolean.TRUE == familyUser.infected
    }

    @JvmStatic
    fun isHealthInfoVisible(familyUser: FamilyUser, user: User): Boolean {
        // Reads the viewer's own side, the reverse of isHealthInfoShared.
        return if (familyUser.ownerId == user.userId)
            familyUser.ownerHealthInfoAllowed
        else
            familyUser.userHealthInfoAllowed
    }

    @JvmStatic
    fun getInitials(familyUser: FamilyUser, user: User): String {
        var text = getRelationName(
            familyUser,
            user
        ).trim()
        try {
            // multi sections mean first character of the first two words
            if (text.contains(" ")) {
                // "ali  veli can" gives "AV"; the empty parts from repeated spaces are dropped.
                text = text.split(" ").filter { it.isNotEmpty() }
                    .take(2)
                    .map { it[0].uppercaseChar() }
                    .joinToString("")
            }
            // single section mean first two character of word
            else if (text.length > 2) {
                // "Anne" gives "An", uppercased below to "AN"; labels of one or two characters are
                // kept whole.
                text = text.substring(0, 2)
            }
        } catch (e: Exception) {
            if (text.length > 2) {
                text = text.substring(0, 2)
            }
        }
        // Uses the default locale, so under Turkish "i" becomes "İ".
        return text.uppercase(Locale.getDefault())
    }
}
