package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines text transformation options for various UI components.
 */

@Serializable
 enum class TextCase {
    /**
     * JSON must carry these lowercase serial names, not the Kotlin constant names.
     */
    @SerialName("uppercase")
    UpperCase,   // ALL CAPS

    @SerialName("lowercase")
    LowerCase,  // all lowercase

    @SerialName("title")
    Title     // Title Case
  }
