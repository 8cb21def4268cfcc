/*
 * Single-value enum; the generated serializer rejects any string other than "kiwi".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SizeGuideService {
    @SerialName("kiwi")
    KIWI
}
