/*
 * Draws an optional label as themed text inside a full-width Box whose content is placed by
 * BoxAlignments.content.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.CommonComposables
import app.ui.theme.BoxAlignments
import com.dorravex.model.theme.base.LabelTheme

class LabelLambda(
    val label: String?,
    val theme: LabelTheme?,
    val variant: Int
) {

    @Composable
    operator fun invoke() {
        // Both variants draw the same full-width label.
        when (variant) {
            0 -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = BoxAlignments.content) {
                // A null label is replaced with an empty string, so the Box and themedText still
                // render.
                CommonComposables.themedText(text = label ?: "", theme = theme)
            }
            else -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = BoxAlignments.content) {
                CommonComposables.themedText(text = label ?: "", theme = theme)
            }
        }
    }
}
