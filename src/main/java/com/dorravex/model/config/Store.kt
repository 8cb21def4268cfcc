/*
 * Serializable store with a name and link list; a missing id defaults to a fresh random UUID
 * string.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class Store(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val links: List<LinkConfig> = emptyList(),
)
