/*
 * Emits its single stored value once into whatever collector invokes it.
 */
package app.bloglist

import kotlinx.coroutines.flow.FlowCollector

class CollectBlogPostsContinuation<T>(
    private val request: T,
) {
    suspend operator fun invoke(collector: FlowCollector<T>) {
        collector.emit(request)
    }
}
