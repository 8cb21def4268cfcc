package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppThemes
import app.ui.composables.VennLabel
import com.dorravex.model.config.LocalPushSettings

/** One push setting of the screen: its title and a switch that turns it on or off. */
@Composable
fun PushNotificationItem(item: LocalPushSettings, owner: PushNotificationFragment) {
    Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        VennLabel(text = item.title, theme = AppThemes.listTheme.cell!!.label!!)
        Spacer(Modifier.weight(1f))
        Switch(checked = item.isEnable, onCheckedChange = CheckedChangeHandler(0, owner, item))
    }
}

/** The screen without configured settings: the all-notifications switch alone. */
@Composable
fun PushNotificationsEmpty(owner: PushNotificationFragment) = PushNotificationContent(1, owner).render()
