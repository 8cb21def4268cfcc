package app.orders.productactions

import androidx.compose.runtime.staticCompositionLocalOf
import com.dorravex.model.theme.orders.OrdersTheme

/** The orders screen theme, provided by the orders screen to its rows. */
val LocalOrdersTheme = staticCompositionLocalOf<OrdersTheme?> { null }
