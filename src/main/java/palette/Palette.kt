package palette

import androidx.compose.ui.graphics.Color

/** The colours a screen falls back on when its theme configures none. */
object Palette {
    /** A screen's background when its theme has no background colour. */
    val fallbackBackground: Color = Color.White
}
