/*
 * Holds a full argument set, including nullable leading and trailing composable slots and an l_2
 * value, and on invoke passes all of them, with the supplied composer, to a_2.K. The variant field
 * picks a when branch, but both branches make the identical call, so every variant gives the same
 * result.
 */
package app.textfield

import com.dorravex.model.theme.base.LabelTheme
import jg.a_2
import androidx.compose.ui.Modifier
import v2.l_2
import app.compose.j_2

class ThemedLabelContent(
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val text: Int,
    private val color: Int,
    private val label: String,
    private val labelTheme: LabelTheme?,
    private val leadingContent: ((j_2, Int) -> Unit)?,
    private val trailingContent: ((j_2, Int) -> Unit)?,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val maxLines: Int,
    private val fillWidth: l_2,
    private val useDefaultFont: Boolean,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : (j_2, Int) -> Unit {
    /**
     * The changed argument is not forwarded. changedFlags gets bit 0 set, so 6 becomes 7, while
     * changedFlags1 and defaultFlags pass through unchanged.
     */
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) = when (variant) {
        // Nullable slots are passed as received, so a null leadingContent or trailingContent
        // reaches a_2.K as null.
        0 -> {
            a_2.K(
                modifier,
                contentModifier,
                text,
                color,
                label,
                labelTheme,
                leadingContent,
                trailingContent,
                onClick,
                enabled,
                maxLines,
                fillWidth,
                useDefaultFont,
                composer,
                changedFlags or 1,
                changedFlags1,
                defaultFlags
            )
        }
        else -> {
            // Any variant other than 0, negative ones included, takes this branch with the same
            // arguments as branch 0.
            a_2.K(
                modifier,
                contentModifier,
                text,
                color,
                label,
                labelTheme,
                leadingContent,
                trailingContent,
                onClick,
                enabled,
                maxLines,
                fillWidth,
                useDefaultFont,
                composer,
                changedFlags or 1,
                changedFlags1,
                defaultFlags
            )
        }
    }
}
