package app.ui.category

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.util.collections.ListUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import nodes.Node
import nodes.WrapperNode

/**
 * Wraps [producer]; [mode] decides whether invoking runs it, reads the view model store of the
 * owner it returns, unwraps the node it returns, or copies the iterable it returns into a list.
 */
class ViewModelStoreSupplier(
    @JvmField val producer: Function0<*>,
    @JvmField val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * A producer that returns something other than a ViewModelStoreOwner fails with
     * ClassCastException.
     */
    fun viewModelStore(): ViewModelStore =
        (producer.invoke() as ViewModelStoreOwner).viewModelStore

    fun runProducer() {
        producer.invoke()
    }

    override fun invoke(): Any? =
        when (mode) {
            // These modes run the producer for its side effects only and return Unit.
            0, 3, 5, 7, 8, 10, 12 -> {
                runProducer()
                Unit
            }

            1, 2, 4, 6, 9, 11 -> viewModelStore()

            13 -> {
                val node = producer.invoke() as Node
                // Only one level of wrapping is removed.
                if (node is WrapperNode) node.unwrap() else node
            }

            else -> ListUtils.toList(producer.invoke() as Iterable<*>)
        }
}
