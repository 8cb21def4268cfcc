package g9

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Shrunk shared helpers of the app's layouts: [Y0] makes a modifier run [onClick] when tapped. */
object b {
    @JvmStatic fun Y0(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }
}
