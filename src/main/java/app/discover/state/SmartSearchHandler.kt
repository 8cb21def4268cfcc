/*
 * Stores the typed query. When the smart search config flag is on, it also fetches suggestions and
 * records the outcome as a search analytics event.
 */
package app.discover.state

import app.analytics8.FirebaseAnalyticsTracker
import app.di.InfoConfigRepository2
import app.network2.unwrapNullable
import com.dorravex.ui.discover.ShopViewModel
import kotlinx.coroutines.flow.update
import androidx.compose.ui.text.input.TextFieldValue

suspend fun ShopViewModel.handleSmartSearch(searchQuery: TextFieldValue) {
    stateFlow.update { it.copy(searchQuery = searchQuery) }

    // The query is saved before this check, so the field keeps updating when smart search is off.
    if (!(vennConfig as InfoConfigRepository2).getInfoConfig().shopSmartSearch) return

    stateFlow.update { it.copy(isLoading = true) }
    try {
        val query = searchQuery.text.lowercase()
        // A null response only clears isLoading
        vennEndpoint.api.getSearchSuggestions(query).unwrapNullable()?.let { searchResponse ->
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    smartSearchResult = searchResponse,
                )
            }
            // An empty result list logs a failed search. The same lowercased term goes to both
            // events.
            if (searchResponse.returnSearchResult().isEmpty()) {
                (analytics as FirebaseAnalyticsTracker).trackSearchFailed(searchTerm = query)
            } else {
                (analytics as FirebaseAnalyticsTracker).trackSearch(searchTerm = query)
            }
        } ?: stateFlow.update { it.copy(isLoading = false) }
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the previous smartSearchResult is kept, and only the loading flag is cleared.
        stateFlow.update { it.copy(isLoading = false) }
    }
}
