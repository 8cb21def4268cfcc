package app.product2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources; a font that can't be loaded gives null. */
object FontLoader {
    @JvmStatic
    fun loadFont(fontRes: Int, context: Context): Typeface? = try {
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: Resources.NotFoundException) {
        null
    }
}
