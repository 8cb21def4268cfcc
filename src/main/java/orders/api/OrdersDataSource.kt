package orders.api

import app.product2.ShopifySharedPreferences
import app.product2.VennSharedPreferences
import retrofit2.Retrofit

class OrdersDataSource(
    retrofit: Retrofit,
    vennSharedPreferences: VennSharedPreferences,
    shopifySharedPreferences: ShopifySharedPreferences
) : OrdersRepository {

    val preferenceStore = vennSharedPreferences
    val customerPrefs = shopifySharedPreferences
    /**
     * Builds the OrdersApi implementation once from the given Retrofit instance.
     */
    val api = retrofit.create(OrdersApi::class.java)
}
