package app.filter.paging

/**
 * Key of one page of products: a page number (NumberValue) or a server cursor (Cursor).
 */
abstract class PageKey
