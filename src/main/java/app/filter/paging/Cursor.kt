/*
 * Page key carrying a cursor string, which the pager sends as the after value.
 */
package app.filter.paging

data class Cursor(val value: String) : PageKey()
