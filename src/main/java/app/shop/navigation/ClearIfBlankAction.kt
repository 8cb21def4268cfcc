/*
 * Calls onSearchToggle(false) to collapse the search, but only when the query text is empty or
 * whitespace; otherwise it does nothing.
 */
package app.shop.navigation

import search.SearchBarState

/**
 * Сворачивает поиск, если строка запроса пуста.
 */
class ClearIfBlankAction(
    val searchState: SearchBarState,
    val onSearchToggle: (Boolean) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (searchState.query.annotatedString.text.isBlank()) {
            onSearchToggle(false)
        }
    }
}
