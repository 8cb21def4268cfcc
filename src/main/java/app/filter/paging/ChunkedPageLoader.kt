package app.filter.paging

import app.util.context.LoadContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun ProductPagesRepository.loadInChunks(
    handles: List<String>,
    perChunk: Int,
    scope: CoroutineScope
): Collection<ProductPage> {
    if (handles.isEmpty()) return emptyList<ProductPage>()
    // Pages are 1-based: 10 handles at 4 per chunk give pages 1..3; so do 8.
    return (1..(handles.size / perChunk + 1)).map { page ->
        scope.async(LoadContext(1)) { scheduleLoad(handles, perChunk, page) }
    }.awaitAll().flatten().also { loadedHandles.addAll(it) }
}
