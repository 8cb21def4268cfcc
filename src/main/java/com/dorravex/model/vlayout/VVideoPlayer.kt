/*
 * Holds the serializable settings for a video player layout item, read with kotlinx.serialization
 * and extending the shared layout item attributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input takes its default, so absent "mute" or "shouldLoop" become true,
 * while absent "autoplay" or "pausable" stay null and can be told apart from an explicit false.
 */
@Serializable
data class VVideoPlayer(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("webUrl")
    val webUrl: String? = null,
    @SerialName("videoUrl")
    val videoUrl: String? = null,
    @SerialName("metafieldKey")
    val metafieldKey: String? = null,
    @SerialName("mute")
    val mute: Boolean = true,
    @SerialName("autoplay")
    val autoplay: Boolean? = null,
    @SerialName("pausable")
    val pausable: Boolean? = null,
    @SerialName("shouldLoop")
    val shouldLoop: Boolean = true,
) : VLayoutItemAttributes()
