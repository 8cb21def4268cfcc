/*
 * Holds image-swipe and paging-button settings that kotlinx.serialization decodes from keyed data.
 * Every property has a default, so a payload that leaves out keys still decodes.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its property name, so the keys match the Kotlin names. An omitted
 * swipeDuration falls back to 0.3, and the nullable size, count, image and color fields stay null.
 */
@Serializable
data class ImageSwipeConfig(
    @SerialName("swipeDuration")
    val swipeDuration: Float = 0.3f,
    @SerialName("swipeSensitivity")
    val swipeSensitivity: Float = 3.0f,
    @SerialName("useNudge")
    val useNudge: Boolean = false,
    @SerialName("nudgeDelay")
    val nudgeDelay: Float = 0.8f,
    @SerialName("imageSize")
    val imageSize: String? = null,
    @SerialName("maxImagePreviewCount")
    val maxImagePreviewCount: Int? = null,
    @SerialName("usePagingButtons")
    val usePagingButtons: Boolean = false,
    @SerialName("leftPagingButton")
    val leftPagingButton: ImageTheme? = null,
    @SerialName("rightPagingButton")
    val rightPagingButton: ImageTheme? = null,
    @SerialName("pagingButtonColor")
    val pagingButtonColor: ColorConfig? = null,
)
