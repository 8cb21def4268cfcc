/*
 * Checks a discount code by fetching a collection for it, then sets the basket's validity and
 * stores the code under "discountCode" in shared preferences, or clears it there when the check
 * fails or throws.
 */
package app.basket4

import com.dorravex.ui.basket.BasketViewModel
import injection.ViewUtils
import kotlinx.coroutines.flow.update

suspend fun BasketViewModel.applyDiscountCode(discountCode: String) {
    val sharedPreferences = vennSharedPreferences.sharedPreferences
    try {
        val collection = vennEndpoint.fetchCollection(discountCode)
        // A null collection, or an isValid that is false or null, counts as invalid.
        if (collection?.isValid == true) {
            updateValidity(BasketValidity.VALID)
            ViewUtils.putString(sharedPreferences, "discountCode", discountCode)
        } else {
            updateValidity(BasketValidity.INVALID)
            ViewUtils.putString(sharedPreferences, "discountCode", null)
        }
    } catch (e: Exception) {
        updateValidity(BasketValidity.INVALID)
        ViewUtils.putString(sharedPreferences, "discountCode", null)
    }
}

private fun BasketViewModel.updateValidity(validity: BasketValidity) {
    _basketState.update { it.copy(validity = validity) }
}
