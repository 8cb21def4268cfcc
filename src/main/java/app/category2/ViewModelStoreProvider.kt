package app.category2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model store of the owner that ownerProducer returns (the hosting activity for the
 * filter sheets). variant only tells the call sites apart.
 */
class ViewModelStoreProvider(
    private val ownerProducer: () -> Any?,
    private val variant: Int = 0,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
