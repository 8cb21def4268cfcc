package messages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.navigation.Router
import app.plp.SearchKey
import app.plp.ViewState
import app.productlist.ProductListFragmentOptions
import app.theme.placeholder.ResourceProvider

/** The editorial message above a product list: its title and body, when the list has one. */
@Composable
fun DynamicInfoMessage(state: ViewState, router: Router) {
    val content = state.editorialContent ?: return
    Text(content.title, Modifier.fillMaxWidth().padding(16.dp, 8.dp))
    content.body?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.fillMaxWidth().padding(16.dp, 0.dp)) }
}

/** The search results heading ("title" for the query) shown above a search's product list. */
@Composable
fun IntelligenceCampaignMessage(
    state: ViewState,
    options: ProductListFragmentOptions,
    router: Router,
    resourceProvider: ResourceProvider,
) {
    if (options.purpose !is SearchKey) return
    val content = state.searchContent ?: return
    Text(content.title.ifEmpty { content.searchQuery }, Modifier.fillMaxWidth().padding(16.dp, 8.dp))
}
