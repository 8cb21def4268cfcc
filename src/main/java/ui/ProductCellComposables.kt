package ui

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Text helpers under this shrunk name: fromHtml formats an HTML string with the given mode flags. */
open class ProductCellComposables {
    companion object {
        @JvmStatic
        fun fromHtml(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
    }
}
