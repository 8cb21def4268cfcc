/*
 * Draws one of two navigation bar pieces from a NavigationBarTheme, chosen by kind: 0 gives the
 * multi-line products title text, and any other value gives a left-chevron icon.
 * ProductsContentWrapper uses both to fill its top bar.
 */
package app.dornenia

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colors.parseHexColor
import com.dorravex.kaiia.R
import com.dorravex.model.theme.navbar.NavigationBarTheme
import components.ThemedText

class NavigationBarContent(
    private val theme: NavigationBarTheme,
    private val kind: Int
) {

    @Composable
    fun content() {
        if (kind != 0) {
            val painter = painterResource(R.drawable.ic_chevron_left)
            // The tint is black when the title, its text style or its colour is null; otherwise
            // the colour string goes through parseHexColor.
            val tint: Color = theme.title?.textStyle?.textColor?.let { color ->
                Color(parseHexColor(color))
            } ?: Color.Black
            Icon(painter, null, tint = tint)
        } else {
            ThemedText(
                text = stringResource(R.string.my_products),
                labelTheme = theme.title,
                singleLine = false
            )
        }
    }
}
