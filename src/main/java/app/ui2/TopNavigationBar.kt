package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product2.ButtonLinker
import app.ui.navbar.VennNavigationBar
import com.dorravex.kaiia.R
import com.dorravex.model.theme.navbar.NavigationBarTheme
import injection.ViewUtils

/**
 * A screen's top bar with the composer in hand: the config's navigation-bar theme, [leading] (a
 * composable lambda taking the composer and change flags; the back arrow when null, calling
 * [onBack]) and [content]. [title], [showOptions], [trailing] and the flags are taken as the
 * screens pass them; the bar draws no option buttons.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ViewUtils.TopNavigationBar(
    title: String?,
    theme: NavigationBarTheme?,
    buttonLinker: ButtonLinker?,
    showOptions: Boolean,
    onBack: () -> Any?,
    leading: Any?,
    trailing: Any?,
    content: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val bar: @Composable () -> Unit = {
        VennNavigationBar(
            theme = theme,
            buttonLinker = buttonLinker,
            leadingContent = if (leading != null) {
                { (leading as (Composer, Int) -> Unit)(currentComposer, 0) }
            } else {
                { webViewBackIcon(onBack)() }
            },
            content = content,
        )
    }
    (bar as (Composer, Int) -> Unit)(composer, 0)
}

/** The back arrow of a web screen's bar. */
fun webViewBackIcon(onBack: () -> Any?): @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_chevron_left), null, Modifier.size(28.dp).clickable { onBack() })
}
