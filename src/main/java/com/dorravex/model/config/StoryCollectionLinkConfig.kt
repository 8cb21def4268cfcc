/*
 * Holds serializable settings for a story collection link: an on/off flag plus three nullable key
 * names, each with a preset default.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the input take these defaults, so the link stays off unless enabled is sent.
 */
@Serializable
data class StoryCollectionLinkConfig(
    @SerialName("enabled")
    val enabled: Boolean = false,
    @SerialName("collectionIdKey")
    val collectionIdKey: String? = "storyCollection",
    @SerialName("buttonImageKey")
    val buttonImageKey: String? = "storyCollectionImage",
    @SerialName("buttonTitleKey")
    val buttonTitleKey: String? = "storyCollectionTitle",
)
