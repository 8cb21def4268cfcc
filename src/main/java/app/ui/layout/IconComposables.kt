package app.ui.layout

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons drawn from a painter or a vector. The forms that take the composer are called from
 * composer-passing code: a null modifier, or bit 4 of defaults, means no modifier; bit 8 of
 * defaults means the current content colour as tint, else tint is the packed colour.
 */
object IconComposables {

    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val m = if (modifier == null || defaults and 4 != 0) Modifier else modifier
        val useDefaultTint = defaults and 8 != 0
        call(composer) { Icon(painter, contentDescription, m, resolveTint(tint, useDefaultTint)) }
    }

    @JvmStatic
    fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        icon(painter, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun renderIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        icon(painter, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun vectorIcon(imageVector: ImageVector, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val m = if (modifier == null || defaults and 4 != 0) Modifier else modifier
        val useDefaultTint = defaults and 8 != 0
        call(composer) { Icon(imageVector, null, m, resolveTint(tint, useDefaultTint)) }
    }

    @Composable
    fun Icon(imageVector: ImageVector, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) {
        androidx.compose.material.Icon(imageVector, null, modifier, tint)
    }

    /** The icon of [painter] in the current content colour; nothing when there is no painter. */
    @Composable
    fun icon(painter: Painter?, contentDescription: String?) {
        if (painter != null) androidx.compose.material.Icon(painter, contentDescription)
    }

    @Composable
    private fun resolveTint(tint: Long, useDefault: Boolean): Color =
        if (useDefault) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong())

    @Suppress("UNCHECKED_CAST")
    private fun call(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
