// Part of the stand-in for the app's main API server (MainApiStandIn): the family service
// (FamilyService), which can't be had here. An account invites a phone number; the account with
// that number sees the invitation, accepts it with its own name for the inviter and its own health
// sharing, and either side may change its sharing or delete the relation.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.UUID

/**
 * Serves the family calls under BASE in the same way as the other routes: it returns false for
 * other paths, answers 401 itself when the token is not live, and holds the lock of this server's
 * relation map for the whole call, which members also takes. Relations are keyed by a random UUID.
 * The owner is matched by user id, and the invited side by the digits of its phone number, so it
 * can see and accept an invitation before its user id is stored. The infected flag is added only
 * after acceptance and only when the other side shares its health.
 */
internal object FamilyRoutes : MainApiStandIn.Routes {

    private const val BASE = "services/familyservice/api/"

    /** A relation from its owner (who invited) to its user (the invited phone number). */
    private class Relation(
        val id: String,
        val ownerId: String,
        val ownerPhone: String,
        val ownerRelationName: String,
        var ownerHealthInfoAllowed: Boolean,
        val userPhone: String,
        val timestamp: Long,
    ) {
        var accepted = false
        var userId = ""
        var userRelationName: String? = null
        var userHealthInfoAllowed = false

        fun isOwner(account: MainApiStandIn.Account) = ownerId == account.userId
        fun isUser(account: MainApiStandIn.Account) = phoneDigits(userPhone) == phoneDigits(account.phone)
    }

    private val relations = PerServer { LinkedHashMap<String, Relation>() }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        if (!call.substringAfter(' ').startsWith(BASE)) return false
        val account = api.authorized(exchange) ?: return true
        val relations = relations.of(api)
        synchronized(relations) {
            when (call) {
                "GET ${BASE}family-users" -> api.send(exchange, 200, JsonArray().apply {
                    relations.values.filter { it.isOwner(account) || it.isUser(account) }.forEach { add(json(api, it, account)) }
                })
                "POST ${BASE}add-family-user" -> {
                    val request = api.body(exchange)
                    val phone = request.text("invitedUserPhone").orEmpty()
                    when {
                        phoneDigits(phone).isEmpty() -> api.error(exchange, 400, "phone_required", "A phone number is needed")
                        phoneDigits(phone) == phoneDigits(account.phone) -> api.error(exchange, 400, "own_phone", "You can't add yourself")
                        relations.values.any { (it.isOwner(account) && phoneDigits(it.userPhone) == phoneDigits(phone)) ||
                            (it.isUser(account) && phoneDigits(it.ownerPhone) == phoneDigits(phone)) } ->
                            api.error(exchange, 409, "already_added", "This number is already in your family list")
                        else -> {
                            val relation = Relation(
                                UUID.randomUUID().toString(), account.userId, account.phone,
                                request.text("relationName").orEmpty(),
                                request.flag("ownerHealthInfoAllowed") ?: false,
                                phone, System.currentTimeMillis(),
                            )
                            relations[relation.id] = relation
                            api.send(exchange, 200, null)
                        }
                    }
                }
                "POST ${BASE}accept-family-user" -> {
                    val request = api.body(exchange)
                    val relation = request.text("relationId")?.let { relations[it] }?.takeIf { it.isUser(account) && !it.accepted }
                        ?: return true.also { api.error(exchange, 404, "invitation_not_found", "No such invitation to you") }
                    relation.accepted = true
                    relation.userId = account.userId
                    relation.userRelationName = request.text("relationName")
                    relation.userHealthInfoAllowed = request.flag("userHealthInfoAllowed") ?: false
                    api.send(exchange, 200, null)
                }
                "POST ${BASE}update-share" -> {
                    val request = api.body(exchange)
                    val relation = request.text("relationId")?.let { relations[it] }?.takeIf { it.isOwner(account) || it.isUser(account) }
                        ?: return true.also { api.error(exchange, 404, "relation_not_found", "No such family member") }
                    val status = request.flag("status") ?: false
                    if (relation.isOwner(account)) relation.ownerHealthInfoAllowed = status else relation.userHealthInfoAllowed = status
                    api.send(exchange, 200, null)
                }
                "POST ${BASE}delete-family-user" -> {
                    val relation = api.body(exchange).text("relationId")?.let { relations[it] }?.takeIf { it.isOwner(account) || it.isUser(account) }
                        ?: return true.also { api.error(exchange, 404, "relation_not_found", "No such family member") }
                    relations.remove(relation.id)
                    api.send(exchange, 200, null)
                }
                else -> return false
            }
        }
        return true
    }

    /** The account's accepted relations as it sees them, each with the other side's user id (for the map). */
    internal fun members(api: MainApiStandIn, account: MainApiStandIn.Account): List<Pair<String, JsonObject>> {
        val relations = relations.of(api)
        synchronized(relations) {
            return relations.values.filter { it.accepted && (it.isOwner(account) || it.isUser(account)) }
                .map { (if (it.isOwner(account)) it.userId else it.ownerId) to json(api, it, account) }
        }
    }

    /** The relation as the given side sees it; infected tells the other side's status where it is shared. */
    private fun json(api: MainApiStandIn, relation: Relation, viewer: MainApiStandIn.Account) = JsonObject().apply {
        val otherId = if (relation.isOwner(viewer)) relation.userId else relation.ownerId
        val otherShares = if (relation.isOwner(viewer)) relation.userHealthInfoAllowed else relation.ownerHealthInfoAllowed
        addProperty("familyRequestStatus", if (relation.accepted) "ACCEPTED" else "SENT")
        addProperty("id", relation.id)
        addProperty("relationId", relation.id)
        addProperty("ownerId", relation.ownerId)
        addProperty("ownerPhone", relation.ownerPhone)
        addProperty("ownerRelationName", relation.ownerRelationName)
        addProperty("ownerHealthInfoAllowed", relation.ownerHealthInfoAllowed)
        addProperty("ownerLocationInfoAllowed", true)
        addProperty("userId", relation.userId)
        addProperty("userPhone", relation.userPhone)
        addProperty("userRelationName", relation.userRelationName)
        addProperty("userHealthInfoAllowed", relation.userHealthInfoAllowed)
        addProperty("userLocationInfoAllowed", true)
        addProperty("userAppIsInstalled", relation.accepted)
        addProperty("timestamp", relation.timestamp)
        if (relation.accepted && otherShares) {
            addProperty("infected", MernisRoutes.person(api, otherId)?.risky ?: false)
        }
    }
}
