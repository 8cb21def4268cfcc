/*
 * Clears the stored basket, adds the chosen product to it, then builds a web checkout link.
 * addToBasket reads the purchase type from subscriptionChoice. From that it picks the product,
 * variation id, selling plan and int count from either the subscription inputs or the one-time
 * inputs. It empties the saved basket and passes those values on with the basket repository. If a
 * web checkout URL exists, it appends the stored "queryParams" and hands the result to
 * onAddToCartSuccess.
 */
package app.ui.components

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.prefs.PreferenceStore
import injection.ViewUtils
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.ui.basket.BasketViewModel

/**
 * Every state holder is shared with the caller and only read here, when addToBasket runs rather
 * than at construction.
 */
class BasketAddCoroutine(
    private val repository: BasketViewModel,
    private val subscriptionChoice: MutableState<Any?>,
    private val _productState: MutableState<ProductState?>,
    private val vProduct: Product,
    private val productVariationState: ProductVariationState,
    private val addQueueState: MutableIntState,
    private val oneTimeQuantityState: MutableIntState,
    private val onAddToCartSuccess: (String) -> Unit,
    private val productViewModel: ModularProductViewModel
) {

    suspend fun addToBasket() {
        // --- Subscription / product fallbacks ---
        val isSubscription = subscriptionChoice.value == PurchaseType.SUBSCRIPTION
        // For one-time purchases the product held in _productState wins, and vProduct is used only
        // when the state or its product is null.
        val product: Product =
            if (isSubscription) vProduct else _productState.value?.product ?: vProduct

        // --- Variation ID ---
        val variationId: String? =
            if (subscriptionChoice.value != PurchaseType.SUBSCRIPTION) {
                // Takes the first variation's id. A null or empty variation list, or a null id,
                // falls back to productVariationState.id.
                _productState.value?.product?.variations
                    ?.let { it.firstOrNull() }
                    ?.variationId
                    ?: productVariationState.id
            } else {
                productVariationState.id
            }

        // --- Selling plan ---
        val sellingPlan = if (isSubscription) productVariationState.selectedSellingPlan else null

        // --- Value from the subscription or one-time state ---
        val totalPrice =
            if (subscriptionChoice.value == PurchaseType.SUBSCRIPTION) {
                // totalPrice holds an int count: subscriptions read addQueueState, and any other
                // choice reads oneTimeQuantityState.
                addQueueState.intValue
            } else {
                oneTimeQuantityState.intValue
            }

        // --- Clear stored basket ---
        with(repository.basketRepository) {
            // Migration runs before the empty list is saved and notifyBasketChanged after it, so
            // listeners see the cleared basket; the cast throws ClassCastException if
            // vennSharedPreferences is not a PreferenceStore.
            migrateLegacyBasket()
            (vennSharedPreferences as PreferenceStore).saveNewBasket(emptyList())
            notifyBasketChanged()
        }

        // sellingPlan?.id is null for one-time purchases and when no plan is selected.
        kotlin.jvm.internal.p_2.U0(
            repository.basketRepository,
            product,
            variationId,
            totalPrice,
            null,
            sellingPlan?.id,
            null,
            false,
            104
        )

        // --- Web checkout URL + query params ---
        repository.getWebCheckoutUrl()?.let { url ->
            val store = (productViewModel.vennPreferences as PreferenceStore).sharedPreferences

            // Each entry is expected as "key~value".
            val params = ViewUtils.getStringList(store, "queryParams")

            val uri = Uri.parse(url).buildUpon().apply {
                // Only entries that split into exactly two parts are appended, so "ref~app" adds
                // ref=app while "ref" or "a~b~c" are skipped; appendQueryParameter encodes both
                // parts.
                params.forEach { encoded ->
                    encoded.split("~").takeIf { it.size == 2 }?.let { (k, v) ->
                        appendQueryParameter(k, v)
                    }
                }
            }.build()

            // Runs only when getWebCheckoutUrl is non-null; otherwise the basket is still changed
            // but no callback fires.
            onAddToCartSuccess(uri.toString())
        }
    }
}
