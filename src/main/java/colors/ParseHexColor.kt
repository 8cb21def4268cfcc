package colors

/** The ARGB value of a theme colour written as #RRGGBB or #AARRGGBB. */
fun parseHexColor(hex: String): Int = android.graphics.Color.parseColor(hex)
