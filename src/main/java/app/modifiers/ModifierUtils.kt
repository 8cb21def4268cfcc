package app.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier helpers for the theme's styled boxes. */
object ModifierUtils {

    /** The modifier with the theme colour [color] ("#RRGGBB" or "#AARRGGBB") as its background in [shape]; unchanged without a colour. */
    @JvmStatic
    fun styled(modifier: Modifier, color: String?, shape: Shape): Modifier {
        if (color.isNullOrEmpty()) return modifier
        return modifier.background(Color(kotlin.jvm.internal.p_2.i1(color)), shape)
    }
}
