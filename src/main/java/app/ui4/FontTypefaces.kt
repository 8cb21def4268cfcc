/*
 * Loads ten typefaces once from font resources and serves them by name or by FontType.
 * getFontFamily wraps a typeface as a Compose FontFamily and substitutes defaults when something
 * is missing. getTypeface returns the raw typeface, which may be null, and getTypefaceByName
 * converts a string with toFontType and then calls getTypeface. Every lookup reads the same fields
 * set in the constructor.
 */
package app.ui4

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import app.ui.ViewUtils
import app.product2.FontLoader
import com.dorravex.kaiia.R
import com.dorravex.model.config.FontType
import app.navigation.Tag2
import com.dorravex.model.config.toFontType

class FontTypefaces(context: Context) : Tag2 {
    /**
     * Each font is loaded once at construction. A null result is kept as is, and each lookup
     * decides how to handle it.
     */
    private val regular = FontLoader.loadFont(R.font.regular, context)
    private val bold = FontLoader.loadFont(R.font.bold, context)
    private val italic = FontLoader.loadFont(R.font.italic, context)
    private val medium = FontLoader.loadFont(R.font.medium, context)
    private val light = FontLoader.loadFont(R.font.light, context)
    private val secondaryBold = FontLoader.loadFont(R.font.secondary_bold, context)
    private val secondaryItalic = FontLoader.loadFont(R.font.secondary_italic, context)
    private val secondaryLight = FontLoader.loadFont(R.font.secondary_light, context)
    private val secondaryMedium = FontLoader.loadFont(R.font.secondary_medium, context)
    private val secondaryRegular = FontLoader.loadFont(R.font.secondary_regular, context)

    /**
     * Names must match exactly in lowercase: "secondarybold" matches, but "SecondaryBold" falls to
     * the else branch. A font that failed to load becomes Typeface.DEFAULT, and an unknown name
     * becomes FontFamily.Default.
     */
    fun getFontFamily(fontType: String): FontFamily {
        return when (fontType) {
            "bold" -> ViewUtils.createTypefaceFontFamily(bold ?: Typeface.DEFAULT)
            "regular" -> ViewUtils.createTypefaceFontFamily(regular ?: Typeface.DEFAULT)
            "italic" -> ViewUtils.createTypefaceFontFamily(italic ?: Typeface.DEFAULT)
            "medium" -> ViewUtils.createTypefaceFontFamily(medium ?: Typeface.DEFAULT)
            "light" -> ViewUtils.createTypefaceFontFamily(light ?: Typeface.DEFAULT)
            "secondarybold" -> ViewUtils.createTypefaceFontFamily(secondaryBold ?: Typeface.DEFAULT)
            "secondaryitalic" -> ViewUtils.createTypefaceFontFamily(secondaryItalic ?: Typeface.DEFAULT)
            "secondarylight" -> ViewUtils.createTypefaceFontFamily(secondaryLight ?: Typeface.DEFAULT)
            "secondarymedium" -> ViewUtils.createTypefaceFontFamily(secondaryMedium ?: Typeface.DEFAULT)
            "secondaryregular" -> ViewUtils.createTypefaceFontFamily(secondaryRegular ?: Typeface.DEFAULT)
            else -> FontFamily.Default
        }
    }

    /**
     * Unlike getFontFamily, this returns null when a load failed. The when has no else branch, so
     * adding a FontType case stops this from compiling until the new case is mapped.
     */
    override fun getTypeface(fontType: FontType): Typeface? {
        return when (fontType) {
            FontType.Regular -> regular
            FontType.Bold -> bold
            FontType.Italic -> italic
            FontType.Medium -> medium
            FontType.Light -> light
            FontType.SecondaryBold -> secondaryBold
            FontType.SecondaryItalic -> secondaryItalic
            FontType.SecondaryLight -> secondaryLight
            FontType.SecondaryMedium -> secondaryMedium
            FontType.SecondaryRegular -> secondaryRegular
        }
    }

    /**
     * What an unrecognised name yields depends entirely on toFontType.
     */
    override fun getTypefaceByName(fontType: String): Typeface? {
        return getTypeface(fontType.toFontType())
    }
}
