package com.dorravex.presentation.brands

/** One brand as the brands list shows it; isBookmarked marks it as a favourite brand. */
data class BrandState(
    val id: String,
    val parentId: String,
    val name: String,
    val image: String,
    val isBookmarked: Boolean,
)
