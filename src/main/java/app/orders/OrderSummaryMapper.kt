/*
 * Converts one API order into the OrderState used by the orders list. It pulls the formatter,
 * product mapper and stored preferences from the view model's stateMapper. Most fields are copied
 * straight across. The total is formatted, each product is mapped, and the shipping address is
 * combined with a customer name into an AddressState.
 */
package app.orders

import com.dorravex.model.api.order.Order
import com.dorravex.model.api.order.OrdersStatus
import com.dorravex.orders.OrdersViewModel

class OrderSummaryMapper(val viewModel: OrdersViewModel) {
    
    operator fun invoke(order: Order): OrderState = order.let {
        val mapper = viewModel.stateMapper
        val status: OrdersStatus = it.status
        val orderNumber: String = it.orderNumber
        // A null line-item list counts as zero items, while the list itself, possibly null, is
        // still passed through as lineItems below.
        val orderLineItems = it.orderLineItems?.size ?: 0
        // The first format argument is always null here, and a total that does not parse as a
        // number reaches the formatter as null.
        val total = mapper.localFormat.format(null, it.total.toBigDecimalOrNull())
        // Every product state is created with false as its second argument.
        val products = it.products.map { product ->
            mapper.productStateMapper.createProductState(product, false)
        }
        val orderAddress = it.shippingAddress.run {
            val address = this
            val preferences = mapper.vennSharedPreferences

            // Stored names take precedence; the customer profile fills in a missing one.
            val storedFirstName = preferences.sharedPreferences.getString("firstName", "") ?: ""
            // A blank stored first name falls back to the customer profile; with no customer,
            // firstName stays null.
            val firstName = if (storedFirstName.isEmpty()) preferences.getCustomer()?.firstName else storedFirstName
            val storedLastName = preferences.sharedPreferences.getString("lastName", "") ?: ""
            val lastName = if (storedLastName.isEmpty()) preferences.getCustomer()?.lastName else storedLastName

            // Null names become empty text, so an order with neither name yields a customer name
            // of a single space; phone and address fields also default to empty text.
            AddressState(
                customerName = "${firstName ?: ""} ${lastName ?: ""}",
                customerPhoneNumber = phoneNumber ?: "",
                line1 = addressLine1 ?: "",
                line2 = addressLine2 ?: "",
                postcode = zip ?: "",
                city = address.city ?: "",
                province = address.province ?: "",
                country = address.country ?: ""
            )
        }

        OrderState(
            status = status,
            orderId = orderNumber,
            productsCount = orderLineItems,
            totalAmount = total,
            products = products,
            address = orderAddress,
            createAt = it.createdAt,
            totalPrice = it.totalPrice,
            subtotalPrice = it.subtotalPrice,
            discountCost = it.discountCost,
            shippingCost = it.shippingCost,
            returnLink = it.returnLink,
            lineItems = it.orderLineItems,
            id = it.id,
            tax = it.tax,
            financialStatus = it.financialStatus
        )
    }
}
