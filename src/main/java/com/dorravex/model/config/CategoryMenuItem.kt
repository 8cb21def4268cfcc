/*
 * Serializable menu entry; the JSON key parentID maps to parentId, and every field except id
 * defaults to an empty string when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryMenuItem(
    val id: String,
    @SerialName("parentID") val parentId: String = "",
    val title: String = "",
    val handle: String = "",
    val image: String = "",
    val type: String = ""
)
