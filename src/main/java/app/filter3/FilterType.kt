package app.filter3

/**
 * Selection mode of a filter group: one value at a time, or several.
 */
enum class FilterType {
    SINGLE,
    MULTI,
}
