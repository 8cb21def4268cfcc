package kn

import kotlinx.serialization.json.JsonObject
import storefront.StorefrontObject

/** The customer of a Storefront customerCreate answer, with the names the OTP sign-up registers at the backend. */
class CustomerAttributes(model: JsonObject) : StorefrontObject(model) {
    val firstName: String? get() = get("firstName") as String?
    val lastName: String? get() = get("lastName") as String?
}
