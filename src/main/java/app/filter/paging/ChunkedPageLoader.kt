package app.filter.paging

import app.util.context.LoadContext
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun ProductPagesRepository.loadInChunks(
    handles: List<String>,
    perChunk: Int,
    scope: CoroutineScope
): Collection<Product> {
    if (handles.isEmpty()) return emptyList<Product>()
    // Pages are 1-based: 10 handles at 4 per chunk give pages 1..3; so do 8.
    return (1..(handles.size / perChunk + 1)).map { page ->
        scope.async(LoadContext(1)) { scheduleLoad(handles, perChunk, page) }
    }.awaitAll().flatten().also { loadedHandles.addAll(it) }
}

/**
 * Loads the products of the given handles in chunks of perChunk, all chunks at once in the given
 * scope, and keeps them in the repository's loaded handles.
 */
internal class ChunkedPageLoader(
    private val handles: List<String>,
    private val perChunk: Int,
    private val repository: ProductPagesRepository,
) {
    suspend fun invoke(scope: CoroutineScope): List<Product> =
        repository.loadInChunks(handles, perChunk, scope).toList()
}
