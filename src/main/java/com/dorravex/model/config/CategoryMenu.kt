/*
 * Groups three CategoryMenuItem lists named parents, children and subChildren; any list absent
 * from serialized input deserializes as empty instead of failing.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryMenu(
  @SerialName("parents") val parents: List<CategoryMenuItem> = emptyList(),
  @SerialName("children") val children: List<CategoryMenuItem> = emptyList(),
  @SerialName("subChildren") val subChildren: List<CategoryMenuItem> = emptyList(),
)
