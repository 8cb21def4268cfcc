package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import colors.parseHexColor

/** The background in a theme's hex colour; none when the colour is not given. */
fun Modifier.hexBackground(color: String?): Modifier =
    if (color.isNullOrEmpty()) this else background(Color(parseHexColor(color)))
