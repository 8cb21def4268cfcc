package com.dorravex.model.shared.product

/**
 * Represents the state of a product option, which can be either a color option or any other type of option.
 */
public sealed class ProductOptionState {
    /**
     * hexCodes is a separate list from values, and nothing here keeps their lengths equal, so
     * pairing them by index needs a check.
     */
    public data class Color(
        val name: String,
        val values: List<String>,
        val hexCodes: List<String>
    ) : ProductOptionState()

    public data class Other(
        val name: String,
        val values: List<String>
    ) : ProductOptionState()

    public val optionName: String
        get() = when(this) {
            is Color -> name
            is Other -> name
        }

    public val optionValues: List<String>
        get() = when(this) {
            is Color -> values
            is Other -> values
        }
}
