package k1

import androidx.compose.ui.Modifier

/** The shrunk holder of the empty Modifier: [c] is `Modifier` itself. */
object j_2 {
    @JvmField val c: Modifier = Modifier
}
