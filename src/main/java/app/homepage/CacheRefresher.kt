package app.homepage

import kotlinx.coroutines.CoroutineScope
import app.ui.layout.t3_2

class CacheRefresher(
    private val manager: t3_2
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; only manager.c() is called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        manager.c()
    }

}
