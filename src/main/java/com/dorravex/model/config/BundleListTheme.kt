/*
 * Combines bundle cell styling with the list theme; either left out of config decodes as null.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleListTheme(
    @SerialName("bundleCell")
    val bundleCell: BundleCellTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
)
