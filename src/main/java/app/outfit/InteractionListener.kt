package app.outfit

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The outfit picker's load of the products its variations name: shows one product card each
 * (ProductListLoader). [continuation] is the compiled lambda's completion, null when it is
 * started in the view's scope.
 */
class InteractionListener(
    private val host: OutfitPickerView,
    private val productIds: List<String>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProductListLoader(host, productIds).load()
    }
}
