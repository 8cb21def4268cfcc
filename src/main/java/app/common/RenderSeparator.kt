/*
 * Draws a themed horizontal line: a full-width, content-less Box whose height is the theme's width
 * in dp and whose background is the theme's hex colour string run through parseHexColor.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.parseHexColor
import com.dorravex.model.theme.base.ListSeparatorTheme

/** A full-width line in the separator's colour and width; nothing without a separator theme. */
@Composable
fun renderSeparator(modifier: Modifier = Modifier, separator: ListSeparatorTheme?) {
    if (separator == null) return
    Box(
        modifier
            .fillMaxWidth()
            .height(separator.width.dp)
            .background(Color(parseHexColor(separator.color)))
    )
}
