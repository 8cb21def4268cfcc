package app.orders.productactions

import androidx.compose.runtime.staticCompositionLocalOf
import com.dorravex.model.theme.orders.OrdersTheme

/**
 * The orders screen theme, provided by the orders screen to its rows. The order screen, in a view
 * of its own, reads it without a provider and gets the default theme (no line-item block).
 */
val LocalOrdersTheme = staticCompositionLocalOf<OrdersTheme?> { OrdersTheme() }
