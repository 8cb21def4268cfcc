/*
 * Serializable push setting; all four fields must be present, and only topic is read-only.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class LocalPushSettings(
    var type: PushSettingType,
    var isEnable: Boolean,
    var title: String,
    val topic: String,
)
