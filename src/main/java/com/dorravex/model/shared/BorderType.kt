/*
 * Border styles, serialized by constant name ("Box", "Bottom") because no SerialName is set.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable

@Serializable
enum class BorderType {
    Box,
    Bottom;
}
