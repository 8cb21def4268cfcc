package app.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orders.OrderState
import com.dorravex.kaiia.R
import com.dorravex.model.api.product.Price
import com.dorravex.model.theme.orders.OrderTheme

/**
 * The order detail screen: the order's number, date and status, its products with their
 * quantities, then its subtotal, discount, shipping, tax and total.
 */
@Composable
fun OrderDetailScreen(order: OrderState, theme: OrderTheme) {
    LazyColumn(Modifier.fillMaxSize()) {
        if (theme.displayHeader) {
            item {
                Text(stringResource(R.string.order_number, order.orderId), Modifier.padding(16.dp))
                Text(order.createAt, Modifier.padding(horizontal = 16.dp))
                Text(order.status.name, Modifier.padding(horizontal = 16.dp))
            }
        }
        items(order.products) { product ->
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(product.productName, Modifier.weight(1f))
                Text("× ${product.quantity}")
            }
        }
        item {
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
