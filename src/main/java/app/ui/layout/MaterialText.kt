package app.ui.layout

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material's Text with its arguments as the compiled screens pass them: colours and text units as
 * their packed Long values, and a default mask whose set bit i leaves argument i at Text's default.
 * [hasMinLines] tells the form with minLines (bit 14) from the one without.
 */
@Composable
fun MaterialText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    defaults: Int, hasMinLines: Boolean,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    val shift = if (hasMinLines) 0 else 1
    @Suppress("UNCHECKED_CAST")
    Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
        fontStyle = if (given(4)) fontStyle as FontStyle? else null,
        fontWeight = if (given(5)) fontWeight else null,
        fontFamily = if (given(6)) fontFamily else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textDecoration = if (given(8)) textDecoration else null,
        textAlign = if (given(9)) textAlign as TextAlign? else null,
        lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (hasMinLines && given(14) && minLines > 0) minLines else 1,
        onTextLayout = if (given(15 - shift) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else ({}),
        style = if (given(16 - shift) && style != null) style else LocalTextStyle.current,
    )
}

/**
 * Material's Text of an annotated string, with its arguments as the compiled screens pass them (as
 * [MaterialText], with minLines at bit 14, the inline content at bit 15, onTextLayout at 16 and the
 * style at 17 of [defaults]).
 */
@Composable
fun MaterialAnnotatedText(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>?,
    onTextLayout: Function1<*, *>?, style: TextStyle?, defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    @Suppress("UNCHECKED_CAST")
    Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
        fontStyle = if (given(4)) fontStyle as FontStyle? else null,
        fontWeight = if (given(5)) fontWeight else null,
        fontFamily = if (given(6)) fontFamily else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textDecoration = if (given(8)) textDecoration else null,
        textAlign = if (given(9)) textAlign as TextAlign? else null,
        lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (given(14) && minLines > 0) minLines else 1,
        inlineContent = if (given(15) && inlineContent != null) inlineContent else mapOf(),
        onTextLayout = if (given(16) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else ({}),
        style = if (given(17) && style != null) style else LocalTextStyle.current,
    )
}

/** A text unit from its packed value: the unit type in bits 32-39 (1 sp, 2 em), the float below. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A text overflow from its value (1 clip, 2 ellipsis, 3 visible); clip for any other. */
private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * Material's Icon for a painter, its tint as a packed colour; bit 2 of [defaults] leaves the
 * modifier out, bit 3 the tint (the content colour then).
 */
@Composable
fun MaterialIcon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    androidx.compose.material.Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
        tint = if (defaults and 8 == 0) Color(tint.toULong())
        else androidx.compose.material.LocalContentColor.current.copy(alpha = androidx.compose.material.LocalContentAlpha.current),
    )
}
