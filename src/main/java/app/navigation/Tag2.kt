package app.navigation

import android.graphics.Typeface
import com.dorravex.model.config.FontType

/**
 * The app's fonts by type or by configured name (app.ui4.FontTypefaces loads them from res/font).
 * A font that could not be loaded gives null.
 */
interface Tag2 {
    fun getTypeface(fontType: FontType): Typeface?

    fun getTypefaceByName(fontType: String): Typeface?
}
