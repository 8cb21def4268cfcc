package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import colors.parseHexColor

/** The background in a theme's hex [color] within [shape]; none when the colour is not given. */
fun Modifier.colorBackground(color: String?, shape: Shape): Modifier =
    if (color.isNullOrEmpty()) this else background(Color(parseHexColor(color)), shape)
