package app.paging

import androidx.paging.LoadType
import androidx.paging.PagingState

/**
 * a load of [loadType] together with its [pagingState].
 */
internal class PagingStateUpdate(

    val loadType: LoadType,

    var pagingState: PagingState<*, *>

)
