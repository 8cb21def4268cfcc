package orders.api

import app.product2.ShopifySharedPreferences
import app.product2.VennSharedPreferences
import retrofit2.Retrofit

class OrdersDataSource(
    retrofit: Retrofit,
    vennSharedPreferences: VennSharedPreferences,
    shopifySharedPreferences: ShopifySharedPreferences
) : OrdersRepository {

    private val vennPreferences = vennSharedPreferences
    private val shopifyPreferences = shopifySharedPreferences

    /** The stored customer, whose e-mail the orders are listed for. */
    val preferenceStore: VennSharedPreferences get() = vennPreferences

    /** The customer's store account, whose access token the orders call sends. */
    val customerPrefs: ShopifySharedPreferences get() = shopifyPreferences
    /**
     * Builds the OrdersApi implementation once from the given Retrofit instance.
     */
    val api = retrofit.create(OrdersApi::class.java)
}
