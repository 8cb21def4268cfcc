package ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The modifier with a background in the config colour [hex]; no colour, no background. */
fun Modifier.backgroundHex(hex: String?): Modifier =
    if (hex.isNullOrBlank()) this else background(Color(kotlin.jvm.internal.p_2.i1(hex)))
