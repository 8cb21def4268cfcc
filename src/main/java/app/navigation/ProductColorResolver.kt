/*
 * Reads the optional price and sale colors from the config's theme. Each method returns null when
 * its color is unset, and otherwise the result of passing that color to p_2.i1.
 */
package app.navigation

import app.di.InfoConfigRepository2
import app.product2.VennConfig
import kotlin.jvm.internal.p_2

/**
 * Resolves the price and sale colors configured in the theme.
 */
class ProductColorResolver(private val vennConfig: VennConfig) {

    /**
     * The config is cast to InfoConfigRepository2 on every call, so a VennConfig of any other type
     * throws ClassCastException here.
     */
    fun resolvePriceColor(): Int? {
        val config = vennConfig as InfoConfigRepository2
        if (config.getTheme2().priceColor?.color == null) return null
        return p_2.i1(config.getTheme2().priceColor?.color)
    }

    fun resolveSaleColor(): Int? {
        val config = vennConfig as InfoConfigRepository2
        if (config.getTheme2().saleColor?.color == null) return null
        return p_2.i1(config.getTheme2().saleColor?.color)
    }
}
