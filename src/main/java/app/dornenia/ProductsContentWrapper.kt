/*
 * Builds the products screen's top bar in Compose from loosely typed fields that are read
 * according to kind. Kind 1 reads a click lambda and a DorneNiaTheme, then draws a TopAppBar whose
 * navigation icon is a second wrapper of kind 0. Kind 0 reads a lambda and a NavigationBarTheme
 * and draws a clickable chevron.
 */
package app.dornenia

import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.parseHexColor
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.DorneNiaTheme
import modifiers.themedBorder

class ProductsContentWrapper(
    private val first: Any?,
    private val second: Any?,
    private val changedFlags: Int,
    private val kind: Int
) {

    /**
     * Builds the kind 0 back button, with the theme held in second.
     */
    constructor(first: () -> Unit, changedFlags: Int, theme: NavigationBarTheme) :
        this(first, theme, changedFlags, 0)

    @Composable
    fun render() {
        if (kind != 0) {
            // Kinds other than 0 and 1 draw nothing.
            if (kind != 1) return
            val function0 = this.first as () -> Unit
            val theme = this.second as DorneNiaTheme?
            val navigationBar = theme?.navigationBar
            // No top bar is drawn when the theme or its navigation bar is null.
            var result = navigationBar ?: return
            TopAppBar(
                title = { NavigationBarContent(result, 0).content() },
                modifier = Modifier.themedBorder(result.border),
                navigationIcon = { ProductsContentWrapper(function0, changedFlags, result).render() },
                backgroundColor = Color(parseHexColor(result.backgroundColor)),
                elevation = 0.dp
            )
        } else {
            val onClick = this.first as () -> Unit
            IconButton(onClick = { onClick() }) {
                NavigationBarContent(this.second as NavigationBarTheme, 1).content()
            }
        }
    }
}
