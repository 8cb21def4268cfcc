package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val materialIconButton: @Composable (() -> Unit, Modifier, Boolean, @Composable () -> Unit) -> Unit =
    { onClick, modifier, enabled, content -> androidx.compose.material.IconButton(onClick, modifier, enabled, content = content) }

/**
 * Material's IconButton as the compiled lambdas call it with their [composer]: the [defaults] mask's
 * bits 1-3 give [modifier], [enabled] and [interactionSource] their defaults (no modifier, enabled,
 * the button's own interaction source); [content] is the compiled composable content.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    interactionSource: Any?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val theModifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
    val isEnabled = if (defaults and 4 != 0) true else enabled
    (materialIconButton as (() -> Unit, Modifier, Boolean, Any, Composer, Int) -> Unit)(onClick, theModifier, isEnabled, content, composer, 0)
}
