package app.textfield

import androidx.compose.runtime.Composable
import app.icon.IconSource
import app.ui.layout.IconComposables

/**
 * Every variant other than 0 takes the second branch. A null icon is passed through to
 * IconComposables.icon unchanged.
 */
class SurfaceLambda(
    val icon: IconSource?,
    val variant: Int
) {

    @Composable
    operator fun invoke() {
        // Both variants draw the icon without a content description.
        when (variant) {
            0 -> IconComposables.icon(icon, null)
            else -> IconComposables.icon(icon, null)
        }
    }
}
