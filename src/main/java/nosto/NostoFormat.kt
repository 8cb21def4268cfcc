package nosto

/**
 * The two Nosto recommendation lists a product-list screen can show, named by the type string the
 * navigator puts in NOSTO_TYPE_EXTRA ("trending" or "recommended").
 */
enum class NostoFormat(val type: String) {
    TRENDING_NOW("trending"),
    RECOMMENDED("recommended");

    companion object {
        /** "recommended" (any case) gives RECOMMENDED; any other type, or none, the trending list. */
        fun fromString(type: String?): NostoFormat =
            values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: TRENDING_NOW
    }
}
