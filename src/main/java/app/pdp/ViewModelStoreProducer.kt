/*
 * A callable that, depending on switchId, either returns the ViewModelStore of the owner produced
 * by block, or runs block and returns Unit.
 */
package app.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(val block: (() -> Any?)?, val switchId: Int) : () -> Any? {
    /**
     * Calls block on every read and throws if block is null or its result is not a
     * ViewModelStoreOwner.
     */
    val viewModelStore: ViewModelStore get() = (block!!.invoke() as ViewModelStoreOwner).viewModelStore

    /**
     * For any switchId not listed, block must be non-null, or the call throws a
     * NullPointerException.
     */
    override operator fun invoke(): Any? = when (switchId) {
        3, 4, 5, 6, 7, 8, 10, 11, 13, 15, 19, 25, 26, 27 -> viewModelStore
        // this variant tolerates a missing block
        23 -> Unit.also { block?.invoke() }
        else -> Unit.also { block!!.invoke() }
    }
}
