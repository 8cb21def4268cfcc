package app.ui.theme

import androidx.compose.ui.Alignment

/** The alignments the compiled boxes place their content with. */
object BoxAlignments {
    /** A box's own content alignment: its top start corner. */
    val content: Alignment = Alignment.TopStart
}
