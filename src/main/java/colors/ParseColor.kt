package colors

import android.graphics.Color

/**
 * The config colour text (#RRGGBB or #AARRGGBB, the # optional) as a colour int; no colour, or
 * text that is not one, gives transparent.
 */
fun String?.parseColor(): Int {
    if (this.isNullOrBlank()) return Color.TRANSPARENT
    return try {
        Color.parseColor(if (startsWith("#")) this else "#$this")
    } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
    }
}
