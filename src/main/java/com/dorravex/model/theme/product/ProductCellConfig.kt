/*
 * Product cell settings: quick-add defaults to true, and both strings default to null.
 */
package com.dorravex.model.theme.product

data class ProductCellConfig(
    val showQuickAdd: Boolean = true,
    val analyticsEventOnClicked: String? = null,
    val source: String? = null,
)
