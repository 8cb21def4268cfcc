/*
 * Converts theme model values into Compose types and provides a bordered container. toTextStyle
 * drives the text path: it resolves decoration and alignment itself, and picks between two font
 * families by whether fontStyle mentions "secondary". It passes the same string to toFontWeight
 * and toFontStyle. Null or unknown inputs fall back to Normal, null or Unspecified values instead
 * of failing.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import app.modifiers.ModifierUtils
import app.ui.ViewUtils
import java.util.Locale

object ThemeStyles {

    /**
     * Five faces from app font resources; the only italic face is at Normal weight, and each
     * weight has one upright face.
     */
    val defaultFontFamily = FontFamily(
        ViewUtils.createFontWeightFont(R.font.bold, FontWeight.Bold, FontStyle.Normal),
        ViewUtils.createFontWeightFont(R.font.italic, FontWeight.Normal, FontStyle.Italic),
        ViewUtils.createFontWeightFont(R.font.light, FontWeight.Light, FontStyle.Normal),
        ViewUtils.createFontWeightFont(R.font.medium, FontWeight.Medium, FontStyle.Normal),
        ViewUtils.createFontWeightFont(R.font.regular, FontWeight.Normal, FontStyle.Normal)
    )

    val secondaryFontFamily = FontFamily(
        ViewUtils.createFontWeightFont(R.font.secondary_bold, FontWeight.Bold, FontStyle.Normal),
        ViewUtils.createFontWeightFont(R.font.secondary_italic, FontWeight.Normal, FontStyle.Italic),
        ViewUtils.createFontWeightFont(R.font.secondary_light, FontWeight.Light, FontStyle.Normal),
        ViewUtils.createFontWeightFont(R.font.secondary_medium, FontWeight.Medium, FontStyle.Normal),
        ViewUtils.createFontWeightFont(R.font.secondary_regular, FontWeight.Normal, FontStyle.Normal)
    )


    /**
     * Fills the available space with a box built by ModifierUtils.styled from text and a rounded
     * shape. The corner radius is style.cornerRadius in dp, or 0 when either is null. Content is
     * drawn at the top start.
     */
    @Composable
    fun ThemedBorderBox(
        text: String?,
        style: BorderStyle?,
        padding: Padding?,
        content: @Composable () -> Unit
    ) {
        // A null padding is passed on as null. Otherwise a copy has top and bottom divided by 2
        // (e.g. top 12 becomes 6), while left and right are copied as they are.
        Box(
            // Vertical padding is halved, horizontal padding falls back to the defaults
            modifier = kotlin.jvm.internal.p_2.o2(
                ModifierUtils.styled(
                    Modifier.fillMaxSize(),
                    text,
                    RoundedCornerShape((style?.cornerRadius ?: 0).dp)
                ),
                padding?.let { it.copy(top = it.top / 2, bottom = it.bottom / 2) }
            ),
            contentAlignment = Alignment.TopStart

        ) {
            content()
        }

    }

    /**
     * Case-insensitive: "Italic" and "SecondaryItalic" give Italic, while null and every other
     * value, including "bold", give Normal.
     */
    fun toFontStyle(style: String?): FontStyle {
        return when (style?.lowercase()) {
            "italic", "secondaryitalic" -> FontStyle.Italic
            else -> FontStyle.Normal
        }
    }

    /**
     * A letterSpacing of 0 maps to TextUnit.Unspecified, and other values become sp, e.g. 2
     * becomes 2.sp. A null textStyle yields fontSize 0.sp, the default family and Unspecified
     * color.
     */
    fun toTextStyle(
        textStyle: TextStyle?,
        textAlignment: LabelAlignment?,
        letterSpacing: Int
    ): TextStyle2 {
        // Matching is exact and case-sensitive, so "Underline" or null give no decoration.
        val decoration = when (textStyle?.textDecoration) {
            "underline" -> TextDecoration.Underline
            "strikethrough" -> TextDecoration.LineThrough
            else -> null
        }

        // A null or unlisted alignment becomes null here and TextAlign.Unspecified in the result.
        val alignment = when (textAlignment) {
            LabelAlignment.Start -> TextAlign.Start
            LabelAlignment.Center -> TextAlign.Center
            LabelAlignment.End -> TextAlign.End
            else -> null
        }

        // Determine font family based on fontStyle string
        val fontFamily = if (textStyle?.fontStyle?.let { it.contains("secondary", true) } == true) {
            // Chosen when fontStyle contains "secondary" ignoring case. For example,
            // "SecondaryBold" gives this family with Bold weight and Normal style.
            secondaryFontFamily
        } else {
            defaultFontFamily
        }

        val textColor = textStyle?.textColor
        val color = if (textColor != null) {
            // Any alpha in the converted color is replaced by opacity, or by 1f when opacity is
            // null.
            Color(kotlin.jvm.internal.p_2.i1(textColor)).copy(alpha = textStyle?.opacity ?: 1f)
        } else {
            Color.Unspecified
        }

        return TextStyle2(
            fontSize = (textStyle?.fontSize ?: 0).sp,
            fontWeight = ThemeStyles.toFontWeight(textStyle?.fontStyle),
            fontStyle = ThemeStyles.toFontStyle(textStyle?.fontStyle),
            fontFamily = fontFamily,
            textDecoration = decoration,
            textAlign = alignment ?: TextAlign.Unspecified,
            color = color,
            letterSpacing = if (letterSpacing == 0) TextUnit.Unspecified else letterSpacing.sp
        )
    }

    /**
     * Both branches map left to start and right to end, so the sides swap in right-to-left
     * layouts. A null padding uses a default-constructed Padding's values.
     */
    fun toPaddingValues(padding: Padding?): PaddingValues {
        return if (padding == null) {
            Padding().let {
                PaddingValues(it.left.dp, it.top.dp, it.right.dp, it.bottom.dp)
            }
        } else {
            PaddingValues(padding.left.dp, padding.top.dp, padding.right.dp, padding.bottom.dp)
        }
    }

    /**
     * Lowercases with Locale.UK, so "SecondaryBold" and "BOLD" both give Bold. Secondary and plain
     * names map to the same weight, and null or unknown strings give Normal.
     */
    fun toFontWeight(fontStyle: String?): FontWeight {
        return when (fontStyle?.lowercase(Locale.UK)) {
            "bold" -> FontWeight.Bold
            "secondarybold" -> FontWeight.Bold
            "medium" -> FontWeight.Medium
            "secondarymedium" -> FontWeight.Medium
            "light" -> FontWeight.Light
            "secondarylight" -> FontWeight.Light
            "regular" -> FontWeight.Normal
            "secondaryregular" -> FontWeight.Normal
            // Italic and other non-weight values default to Normal
            "italic", "secondaryitalic" -> FontWeight.Normal
            else -> FontWeight.Normal
        }
    }
}
