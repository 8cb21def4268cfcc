/*
 * Draws the gap placed between two rows of a themed list: first the separator line, when its width
 * is positive, then a spacer as tall as the theme's cell spacing. A null theme draws neither.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.ListTheme
import kotlin.jvm.internal.p_2

/** What stands between two rows of a themed list: the theme's separator line, then its cell spacing. */
@Composable
fun ListSeparator(listTheme: ListTheme?) {
    val separator = listTheme?.separator
    if (separator != null && separator.width > 0) {
        val padding = separator.padding
        Box(
            Modifier.padding(padding.left.dp, padding.top.dp, padding.right.dp, padding.bottom.dp)
                .fillMaxWidth().height(separator.width.dp).background(Color(p_2.i1(separator.color)))
        )
    }
    // A null theme or missing spacing counts as 0, which adds no spacer.
    val spacing = listTheme?.cellSpacing ?: 0
    if (spacing > 0) Spacer(Modifier.height(spacing.dp))
}
