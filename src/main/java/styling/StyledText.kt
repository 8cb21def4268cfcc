package styling

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.navigation.CustomTypefaceSpan
import app.navigation.Tag2

/**
 * The tab bar title: [text] in [sizeSp] (scaled pixels), [color] and the theme font named by
 * [fontType]; a font the typefaces don't know keeps the default one.
 */
internal fun buildStyledText(
    text: String,
    sizeSp: Int,
    color: Int,
    fontType: String,
    typefaces: Tag2
): CharSequence {
    val styled = SpannableString(text)
    styled.setSpan(AbsoluteSizeSpan(sizeSp, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    styled.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    typefaces.getTypefaceByName(fontType)?.let {
        styled.setSpan(CustomTypefaceSpan(it), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return styled
}
