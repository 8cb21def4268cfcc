package app.filter.paging

/** The source whose pages are cached and refreshed: a category, a search, a recommendation list. */
typealias FilterKey = StateBase
