package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The modifier with a background in the theme colour [hex] and [shape]; unchanged without a colour. */
fun Modifier.backgroundColor(hex: String?, shape: Shape): Modifier =
    if (hex.isNullOrBlank()) this else background(Color(kotlin.jvm.internal.p_2.i1(hex)), shape)
