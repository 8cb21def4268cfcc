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
    /**
     * Builds the OrdersApi implementation once from the given Retrofit instance.
     */
    private val api = retrofit.create(OrdersApi::class.java)
}
