/*
 * Applies a list cell theme in one of two ways chosen by variant: 0 builds a 30%-wide modifier,
 * bordered when a theme exists, passes it on and returns Unit; any other variant sizes the
 * incoming Modifier from the theme image.
 */
package app.ui.product2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.ListCellTheme
import injection.borderStyle
import injection.withBorder

class ListCellThemeContent(private val variant: Int, private val listCellTheme: ListCellTheme?) {
    @Composable
    fun render(receiver: Any): Any = when (variant) {
        0 -> {
            androidx.compose.foundation.layout.a_2.d(
                withBorder(
                    Modifier.fillMaxWidth(0.3f),
                    listCellTheme?.let { borderStyle(it, false) }
                ),
                currentComposer,
                0
            )
            Unit
        }
        else -> {
            // Here receiver must be a Modifier, and the theme and its image width must be non-null
            // or !! throws.
            val modifier = receiver as Modifier
            val width = listCellTheme?.image?.width!!.toFloat()
            val heightMultiplier = listCellTheme!!.image?.heightMultiplier ?: 1f
            // Height is width times multiplier in dp; width 100 with multiplier 1.5 gives 150.dp,
            // and a null multiplier keeps 100.dp.
            modifier.height((width * heightMultiplier).dp)
        }
    }
}
