package alignment

import androidx.compose.ui.Alignment

/** The alignments the app's compiled layout code names. */
object Alignments {
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
}
