package app.config.switchmap

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

class SpacedVariationContent(
    private val content: (Dp, Composer, Int) -> Unit,
    private val spacing: Float,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * shr and and are infix functions of equal precedence, so this reads as (changedFlags shr 3)
     * and 0x70. For example, 0x180 gives 0x30.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the caller's changed bits on to the content.
        content(Dp(spacing), composer, changedFlags shr 3 and 0x70)
    }
}
