package app.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fragments.ProductActionHandler
import app.navigation.AppTypeFace
import app.orders.OrderState
import app.product.cell3.ProductCellFactory
import app.product2.ButtonLinker
import com.dorravex.kaiia.R
import com.dorravex.model.api.order.OrdersStatus
import com.dorravex.model.api.product.Price
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.orders.OrderLineItems
import com.dorravex.model.theme.orders.OrderTheme
import components.ThemedText

/**
 * The order detail screen: the order's own list ([OrderLazyColumnLambda]): its header and summary
 * items, then a row per product, each with its line's tracking when the order gives line items.
 */
@Composable
fun OrderDetailScreen(
    order: OrderState,
    linker: ButtonLinker,
    theme: OrderTheme,
    cardProvider: ProductCellFactory,
    listener: ProductActionHandler,
    typeFace: AppTypeFace,
) {
    @Suppress("UNCHECKED_CAST")
    val content = OrderLazyColumnLambda(0, linker, theme, order, typeFace, listener, cardProvider, order.lineItems != null)
        as LazyListScope.() -> Unit
    LazyColumn(Modifier.fillMaxSize(), content = content)
}

/** The order's name, as the order screen's title shows it: its number. */
val OrderState.name: String get() = orderId

/** The order's header: its number, date and status (kind 1 of [OrderSectionLambda]). */
@Composable
fun OrderHeader(order: OrderState, theme: OrderTheme) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.order_number, order.orderId))
        Text(order.createAt)
        ThemedText(order.status.name, theme.header.orderStatus)
    }
}

/** The order's subtotal, discount, shipping, tax and total (kind 2 of [OrderSectionLambda]). */
@Composable
fun OrderSummary(order: OrderState, theme: OrderTheme) {
    Column(Modifier.fillMaxWidth()) {
        PriceRow(R.string.order_subtotal, order.subtotalPrice)
        PriceRow(R.string.order_discount, order.discountCost)
        PriceRow(R.string.order_shipping, order.shippingCost)
        PriceRow(R.string.order_tax, order.tax)
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.basket_total))
            Text(order.totalAmount)
        }
    }
}

/**
 * The tracking of [product]'s line in [order], in the line-item style of the order's status:
 * the tracking number, and a tap opens the tracking page. A product with no tracked line shows
 * nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OrderLineItem(
    modifier: Modifier,
    product: ProductState,
    order: OrderState,
    lineItems: OrderLineItems,
    typeFace: AppTypeFace,
    linker: ButtonLinker,
) {
    val line = order.lineItems?.firstOrNull { it.productId == product.id } ?: return
    val number = line.trackingNumber ?: return
    val detail = when (order.status) {
        OrdersStatus.Cancelled -> lineItems.cancelled
        OrdersStatus.Delivered, OrdersStatus.Fulfilled -> lineItems.delivered
        OrdersStatus.Refunded -> lineItems.refunded
        OrdersStatus.Shipped -> lineItems.shipped
        OrdersStatus.Processing -> lineItems.processing
    }
    val uriHandler = LocalUriHandler.current
    val link = line.trackingLink
    ThemedText(
        number,
        detail?.shipmentLabel,
        modifier = if (link != null) modifier.clickable { uriHandler.openUri(link) } else modifier,
    )
}

/** One product of the order: its name and quantity; a tap opens the product ([listener]). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OrderProductRow(product: ProductState, theme: OrderTheme, cardProvider: ProductCellFactory, listener: ProductActionHandler) {
    Row(
        Modifier.fillMaxWidth().clickable { listener.onProductClicked(product) }.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(product.productName, Modifier.weight(1f))
        Text("× ${product.quantity}")
    }
}

/** One priced row of the order's summary; a price the order doesn't give is left out. */
@Composable
private fun PriceRow(label: Int, price: Price?) {
    val amount = price?.amount ?: return
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(label))
        Text("%.2f %s".format(amount, price.currencyCode).trim())
    }
}
