package app.network2

import kotlinx.serialization.Serializable

/**
 * The custom serializer omits empty strings on write, so an empty field and a missing key decode
 * the same.
 */
@Serializable(with = RestockNotificationRequestSerializer::class)
data class RestockNotificationRequest(
    val fcmToken: String = "",
    val productId: String = "",
    val variationId: String = ""
) {
    // Used by the serializer: fields whose bit is not set in the mask take their default.
    constructor(index: Int, fcmToken: String, productId: String, variationId: String) : this(
        if ((index and 1) == 0) "" else fcmToken,
        if ((index and 2) == 0) "" else productId,
        if ((index and 4) == 0) "" else variationId,
    )
}
