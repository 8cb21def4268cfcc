/*
 * Builds the push notification settings UI in Compose and picks one piece by caseIndex. Index 0
 * and index 1 each have their own branch; any other index gives the full screen, a Scaffold whose
 * top bar is a new instance rendered with index 0 and whose body PushNotificationsScreen draws.
 * Index 1 gives a labelled switch row bound to the fragment's stored preference.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppThemes
import app.ui.composables.VennLabel

internal class PushNotificationContent(
    private val caseIndex: Int,
    private val fragment: PushNotificationFragment,
) {
    @Composable
    fun render() {
        when (caseIndex) {
            0 -> {
                TopAppBar(backgroundColor = Color.White) {
                    PushNotificationsScreen(fragment).RenderTopBar()
                }
            }

            1 -> {
                Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // remember reads notificationsEnabled only when the row first enters
                    // composition; after that the switch shows checkedState, which is also passed
                    // to CheckedChangeHandler.
                    val checkedState = remember {
                        mutableStateOf((fragment.vennSharedPreferences).notificationsEnabled)
                    }
                    VennLabel(text = "All notifications", theme = AppThemes.listTheme.cell!!.label!!)
                    // The weighted spacer takes the row's spare width, which pushes the switch to
                    // the end of the row.
                    Spacer(Modifier.weight(1f))
                    Switch(
                        checked = checkedState.value,
                        onCheckedChange = CheckedChangeHandler(3, checkedState, fragment),
                    )
                }
            }

            else -> {
                Scaffold(topBar = { PushNotificationContent(0, fragment).render() }) {
                    PushNotificationsScreen(fragment).RenderContent(it)
                }
            }
        }
    }
}
