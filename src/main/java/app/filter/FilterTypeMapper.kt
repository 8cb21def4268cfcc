package app.filter

import app.filter3.FilterType
import java.util.Locale

/**
 * Reads a filter group's selection mode from the type the backend gives it: "single", in any
 * case, is a single selection; anything else, the empty string too, allows several values.
 */
class FilterTypeMapper {
    fun parseSelectionMode(s: String): FilterType = when (s.lowercase(Locale.UK)) {
        "single" -> FilterType.SINGLE
        else -> FilterType.MULTI
    }
}
