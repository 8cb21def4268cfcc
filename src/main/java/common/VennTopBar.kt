package common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.product2.ButtonLinker

/**
 * The screen's top bar: its title, when there is one, between the navigation icon and the actions.
 * [buttonLinker] opens the links of the bar's buttons; the given icon and actions use it themselves.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VennTopBar(
    title: String?,
    buttonLinker: ButtonLinker,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    TopAppBar(
        title = { if (title != null) Text(title) },
        navigationIcon = navigationIcon,
        actions = actions,
    )
}
