package app.ui4

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shape a form's background colour is drawn in: the plain rectangle of the form. */
val DefaultFormShape: Shape = RectangleShape
