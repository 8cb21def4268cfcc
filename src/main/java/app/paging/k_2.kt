package app.paging

import androidx.paging.PagedList

/**
 * The paged list state an adapter reads its items from, in the shrunk form its callers use:
 * [f] a snapshot of the list while one is held, else null; [e] the current paged list.
 */
class k_2<T : Any>(@JvmField val f: List<T>?, @JvmField val e: PagedList<T>?)
