/*
 * One push setting entry from JSON, with every field optional and defaulting to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class PushSettings(
    val title: String? = null,
    val type: PushSettingType? = null,
    val topic: String? = null,
)
