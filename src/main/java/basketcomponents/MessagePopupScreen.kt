package basketcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R

/**
 * The configured checkout notice, in place of the basket: its title and message and a button that
 * closes it ([visible] false) and marks it as seen ([dismissed] true).
 */
@Composable
fun MessagePopupScreen(
    title: String?,
    message: String?,
    visible: MutableState<Boolean>,
    dismissed: MutableState<Boolean>,
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) Text(title)
        if (message != null) Text(message)
        Button(onClick = {
            dismissed.value = true
            visible.value = false
        }) {
            Text(stringResource(R.string.basket_popup_continue))
        }
    }
}
