package storefront

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * One object of a Storefront GraphQL answer (the mutation or query root, a payload, a customer, a
 * token): its fields as the server sent them. A field that is an object reads as another
 * [StorefrontObject], a list as a List of the same values, a string as a String, a number as a
 * Long or Double and a boolean as a Boolean; an absent or null field reads as null.
 */
open class StorefrontObject(val model: JsonObject) {

    fun get(field: String): Any? = convert(model[field])

    /** The shrunk name of [get]. */
    fun a(field: String): Any? = get(field)

    fun fieldValue(field: String): Any? = get(field)

    override fun toString(): String = model.toString()

    companion object {
        fun convert(value: JsonElement?): Any? = when (value) {
            null, JsonNull -> null
            is JsonObject -> StorefrontObject(value)
            is JsonArray -> value.map { convert(it) }
            is JsonPrimitive -> when {
                value.isString -> value.content
                else -> value.booleanOrNull ?: value.longOrNull ?: value.doubleOrNull ?: value.content
            }
        }
    }
}

/** The mutation root of an answer: its fields are the mutations that were sent. */
typealias StorefrontMutation = StorefrontObject

/** The payload of customerAccessTokenCreate (customerAccessToken, customerUserErrors). */
typealias TokenCreatePayload = StorefrontObject

/** A customer access token (accessToken, expiresAt). */
typealias CustomerToken = StorefrontObject

/** The mutation root of an answer under the sign-up's name. */
typealias MutationData = StorefrontObject

/** The payload of customerCreate (customer, customerUserErrors). */
typealias CustomerCreateResult = StorefrontObject
