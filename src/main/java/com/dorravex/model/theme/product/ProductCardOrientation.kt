/*
 * Lists the two layout directions a product card may take.
 */
package com.dorravex.model.theme.product

enum class ProductCardOrientation {
    VERTICAL, HORIZONTAL
}
