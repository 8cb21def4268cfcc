/*
 * Supplies the password field's visibility-button content as a compose lambda.
 * VisibilityIconLambda receives the composer and change flags, then either skips the group or runs
 * the private visibilityIcon composable with its icon.
 */
package app.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.android.IconSource

/**
 * A null content description gives the icon no accessibility label.
 */
private val visibilityIcon: @Composable (Painter) -> Unit = { Icon(it, contentDescription = null) }

/** The content of the password field's visibility button: [icon], in both [variant]s. */
class VisibilityIconLambda(private val icon: IconSource, val variant: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the flag test matches and the composer is skipping, the group keeps its earlier
        // output instead of being drawn again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (visibilityIcon as (Painter, Composer, Int) -> Unit)(icon, composer, 0)
        }
    }
}
