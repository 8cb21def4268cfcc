/*
 * Serializable column of module configurations with an optional width; missing keys give a null
 * width and an empty module list.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.ModuleConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubModuleColumn(
    @SerialName("width")
    val width: Double? = null,
    @SerialName("modules")
    val modules: List<ModuleConfig> = emptyList(),
)
