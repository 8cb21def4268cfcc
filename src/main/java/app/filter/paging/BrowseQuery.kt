package app.filter.paging

/** Every product, browsed with no category or search; the pager has no page source for it and gives an empty page. */
object BrowseQuery : StateBase()
