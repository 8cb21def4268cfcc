/*
 * Builds a product cell View for a given Context, choosing between two fixed layouts by a mode set
 * at construction. Both branches call ProductCellFactory.createCell with the captured factory and
 * return only the view of its result; mode 0 builds a vertical card, and any other mode builds a
 * horizontal one.
 */
package app.ui.lambdas

import android.content.Context
import android.view.View

import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

import app.prefs.ProductCellOrigin

import app.product.ui.CellStyles

import app.product2.ThemeProvider

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

import app.product.cell3.CellWidth
import app.product.cell3.ProductCellFactory

import app.di.DefaultThemeProvider

class CreateViewFunction : Lambda<View>, (Context) -> View {

    constructor(factory: ProductCellFactory, state: ThemeProvider, mode: Int) : super(1) {
        this.factory = factory
        this.state = state
        this.mode = mode
    }

    /**
     * The horizontal branch reads its style from the ProductListCell configuration and passes
     * ProductCellOptions with only its tenth flag set, no width, origin ORDERS and trailing
     * argument 112.
     */
    override fun invoke(context: Context): View {
        when (mode) {
            // Mode 0 derives both its style and its options from the captured ThemeProvider and
            // uses a fixed CellWidth(180), origin NONE and trailing argument 80.
            0 -> return ProductCellFactory.createCell(
                factory,
                context,
                ProductCardOrientation.VERTICAL,
                CellStyles.productCardStyle(state),
                p_2.r2(
                    state,
                    ProductCardOrientation.VERTICAL
                ),
                null,
                CellWidth(180),
                ProductCellOrigin.NONE,
                80
            ).view
            else -> return ProductCellFactory.createCell(
                factory,
                context,
                ProductCardOrientation.HORIZONTAL,
                VennStyles.getStyle(
                    (state as DefaultThemeProvider).styles(),
                    ScreenConfigurations.ProductListCell
                ),
                ProductCellOptions(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true
                ),
                null,
                null,
                ProductCellOrigin.ORDERS,
                112
            ).view
        }
    }

    val factory: ProductCellFactory
    /**
     * Any ThemeProvider works for mode 0, but the other branch casts it to DefaultThemeProvider
     * and throws ClassCastException for other implementations.
     */
    val state: ThemeProvider
    val mode: Int
}
