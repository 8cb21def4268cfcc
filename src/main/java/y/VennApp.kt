package y

import androidx.compose.runtime.Composable
import app.product2.VennConfig

/** The app theme around a screen's content under the name the screens call: [compose.VennTheme]. */
@Composable
fun VennApp(vennConfig: VennConfig, content: @Composable () -> Unit) = compose.VennTheme(vennConfig, content)
