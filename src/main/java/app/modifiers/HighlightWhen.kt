package app.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Fills the element with the highlight colour (in shape, square by default) while highlighted.
 */
fun Modifier.highlightWhen(highlighted: Boolean, shape: Shape?, color: Color): Modifier =
    if (highlighted) background(color, shape ?: RectangleShape) else this
