package app.markets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables.VennLabel
import com.dorravex.model.theme.settings.SettingsThemeItem

/**
 * A settings choice: its label, then each option shown through [display] (the selected one in the
 * item's value theme, the others in its menu cell theme); a tap on an option selects it.
 */
@Composable
fun SettingsPicker(
    modifier: Modifier, item: SettingsThemeItem, label: String, options: List<String>, selected: String,
    display: (String) -> String, onSelect: (String) -> Unit,
) {
    Column(kotlin.jvm.internal.p_2.o2(modifier, item.padding)) {
        VennLabel(text = label, theme = item.label)
        for (option in options) {
            VennLabel(
                Modifier.clickable { onSelect(option) }, display(option),
                if (option == selected) item.value else item.menu.cell?.label ?: item.value,
            )
        }
    }
}
