package app.ui.image

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The image helpers the compiled carousel and grid lambdas call. */
object ImageComposables {
    /** The shape of an image that its theme gives no corners: a plain rectangle. */
    val defaultShape: Shape = RectangleShape
}
