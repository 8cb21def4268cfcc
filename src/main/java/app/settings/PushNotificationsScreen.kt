/*
 * Draws the push notifications screen for a PushNotificationFragment. The top bar has a back
 * button and a centered heading. The body follows the settings flow of the fragment's view model.
 * It shows an empty-state view when the list is empty and a lazy list of items otherwise. The back
 * button, the empty view and each row act through the owning fragment.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.PushNotificationFragment
import app.ui.composables.VennLabel
import app.theme.AppThemes
import com.dorravex.model.theme.base.LabelAlignment

/**
 * Top bar and body content of the push notifications screen.
*/
class PushNotificationsScreen(private val owner: PushNotificationFragment) {
    @Composable
    fun RenderTopBar() {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = { owner.router.goBack() },
                modifier = Modifier.size(32.dp).align(Alignment.CenterStart)
            ) {

            }
            val baseTheme = AppThemes.centeredHeadingTheme
            // The style is copied with positional arguments, so each value lands in whatever
            // parameter that type's copy declares in that position.
            val style = baseTheme.textStyle.copy("bold", 18, "#FFFFFF", true)
            // Alignment is forced to Center here, whatever the base theme sets.
            val theme = baseTheme.copy(textAlignment = LabelAlignment.Center, textStyle = style)
            VennLabel(
                modifier = Modifier.align(Alignment.Center),
                text = "PUSH NOTIFICATIONS",
                theme = theme
            )
        }
    }

    @Composable
    fun RenderContent(padding: PaddingValues) {
        // collectAsState recomposes the body on each emission, so the screen switches between the
        // empty view and the list as the settings change.
        val settings = owner.viewModel.settings.collectAsState()
        if (settings.value.isEmpty()) {
            Column(modifier = Modifier.padding(padding)) {
                Surface {
                    PushNotificationsEmpty(owner)
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            ) {
                // Each setting becomes one row, composed lazily as it scrolls into view.
                items(settings.value) { item ->
                    PushNotificationItem(item, owner)
                }
            }
        }
    }
}
