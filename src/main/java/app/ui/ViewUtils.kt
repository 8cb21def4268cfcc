package app.ui

import android.graphics.Typeface
import android.view.View
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

/** The app's font and view-tree helpers for Compose content shown in views. */
object ViewUtils {

    /** The font resource [resId] registered for [weight] and [style] in a font family. */
    @JvmStatic
    fun createFontWeightFont(resId: Int, weight: FontWeight, style: FontStyle): Font = Font(resId, weight, style)

    /** A font family drawing every weight with [typeface]. */
    @JvmStatic
    fun createTypefaceFontFamily(typeface: Typeface): FontFamily = FontFamily(typeface)

    /** The platform typeface style for [fontWeight] (bold from 600 up) and [italic] (1 = italic). */
    @JvmStatic
    fun fontStyleFromWeight(fontWeight: FontWeight?, italic: Int): Int {
        val bold = (fontWeight ?: FontWeight.Normal) >= FontWeight.W600
        val isItalic = italic == 1
        return when {
            bold && isItalic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            isItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }

    /** Lets Compose content under [view] find its view models in [owner]. */
    @JvmStatic
    fun setViewTreeViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) {
        view.setViewTreeViewModelStoreOwner(owner)
    }
}
