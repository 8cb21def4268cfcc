package app.paging

/**
 * a load of [loadType] together with its [pagingState].
 */
internal class PagingStateUpdate(

    val loadType: LoadType,

    var pagingState: PagingState

)
