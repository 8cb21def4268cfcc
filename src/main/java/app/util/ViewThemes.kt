package app.util

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.Tag2
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding

/**
 * Styles a legacy [textView] as [theme] says: font (by its configured name), size in sp, colour,
 * opacity, capitals, alignment, padding in dp, background colour, line count and visibility. A
 * null theme leaves the view as it is.
 */
fun applyLabelTheme(theme: LabelTheme?, typefaces: Tag2, textView: TextView) {
    theme ?: return
    val style = theme.textStyle
    typefaces.getTypefaceByName(style.fontStyle)?.let { textView.typeface = it }
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
    style.textColor?.let { textView.setTextColor(parseHexColor(it)) }
    textView.alpha = style.opacity ?: 1f
    textView.isAllCaps = style.capitalise
    textView.gravity = when (theme.textAlignment) {
        LabelAlignment.Start -> Gravity.START or Gravity.CENTER_VERTICAL
        LabelAlignment.End -> Gravity.END or Gravity.CENTER_VERTICAL
        LabelAlignment.Center -> Gravity.CENTER
    }
    applyPadding(theme.padding, textView)
    textView.setBackgroundColor(parseHexColor(theme.backgroundColor))
    theme.numberOfLines?.let { textView.maxLines = it }
    textView.visibility = if (theme.isHidden == true) View.GONE else View.VISIBLE
}

/** Scales the image as [theme] says (fill crops, fit shows it whole) and pads it (dp). */
fun applyImageTheme(theme: ImageTheme, imageView: ImageView) {
    imageView.scaleType = if (theme.scale == ImageTheme.Scale.FILL) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    theme.padding?.let { applyPadding(it, imageView) }
}

private fun applyPadding(padding: Padding, view: View) {
    val density = view.resources.displayMetrics.density
    view.setPadding(
        (padding.left * density).toInt(),
        (padding.top * density).toInt(),
        (padding.right * density).toInt(),
        (padding.bottom * density).toInt(),
    )
}

/** A theme colour: "#RRGGBB" or "#AARRGGBB", with or without the "#". */
private fun parseHexColor(hex: String): Int = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
