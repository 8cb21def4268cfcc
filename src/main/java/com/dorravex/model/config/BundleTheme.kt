/*
 * Groups five optional theme sections that kotlinx.serialization decodes from a JSON object,
 * matching each property to the key named in its SerialName.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.SearchBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each section defaults to null, so a key missing from the JSON decodes to null rather than
 * failing.
 */
@Serializable
data class BundleTheme(
    @SerialName("searchBar")
    val searchBar: SearchBarTheme? = null,
    @SerialName("titleBar")
    val titleBar: BundleThemeTitleBar? = null,
    @SerialName("chosenList")
    val chosenList: BundleListTheme? = null,
    @SerialName("bundleList")
    val bundleList: BundleListTheme? = null,
    @SerialName("stickCta")
    val stickCta: BundleStickyCta? = null
)
