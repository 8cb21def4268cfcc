/*
 * Emits exactly one Bookmark into the given collector, suspending until that collector accepts it.
 */
package app.orders.productactions

import com.dorravex.model.api.Bookmark
import kotlinx.coroutines.flow.FlowCollector

class BookmarkEmitter {
    suspend fun emit(flow: FlowCollector<Bookmark>) {
        flow.emit(
            Bookmark(
                productId = "",
            ),
        )
    }
}
