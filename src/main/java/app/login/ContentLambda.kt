/*
 * Renders Compose UI for an EmailLoginFragment in one of two forms chosen by mode. Mode 0 draws a
 * 32 dp icon button that runs SwitchFunction0 with the fragment and 11. Any other mode draws a
 * white top app bar whose navigation icon is a mode-0 instance.
 */
package app.login

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui4.SwitchFunction0

class ContentLambda(
    private val state: EmailLoginFragment,
    private val mode: Int
) {

    @Composable
    fun Content() {
        // Mode 0 must stay a leaf: the else branch embeds a mode-0 instance, so embedding any
        // other mode there would nest top bars without end.
        when (mode) {
            0 ->
                IconButton(
                    onClick = SwitchFunction0(state, 11),
                    modifier = Modifier.size(32.dp),
                    content = ComponentFragment.iconContent
                )

            else -> {
                // Top bar whose navigation icon is the mode 0 content
                TopAppBar(
                    title = ComponentFragment.titleContent,
                    navigationIcon = { ContentLambda(this.state, 0).Content() },
                    backgroundColor = Color.White
                )

            }
        }
    }
}
