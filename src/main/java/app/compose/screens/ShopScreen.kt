package app.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.discover.state.ApplyCategorySelection
import app.discover.state.ShopFragment
import app.discover.state.ShopSectionAction
import app.discover.state.handleCategorySelection
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import kotlinx.coroutines.flow.update

/**
 * The shop tab: the search bar, the top categories as tabs and the selected category's children.
 * A child with children of its own opens nested in place, a brands link opens the brands
 * directory, any other child its product list; the search bar opens the search results. With the config's
 * discover-more section, a "Trending now" and a "Recommended for you" row follow the children and open
 * those recommendation lists for the selected tab's Nosto tag ([ShopSectionAction]).
 */
@Composable
fun ShopScreen(fragment: ShopFragment) {
    val shopViewModel = fragment.shopViewModel
    val categories = fragment.categoryViewModel.state.collectAsState()
    val state by shopViewModel.publicState.collectAsState()

    // The selection follows the fragment's arguments (category name, then tab index) whenever the
    // categories change.
    LaunchedEffect(categories.value) {
        fragment.ApplyCategorySelection(categories)
    }

    // One-shot navigation events of the view state.
    LaunchedEffect(state.navigateToSubCategory, state.navigateToBrands, state.navigateToPLP) {
        (state.navigateToSubCategory?.getContentIfNotHandled() as? Category)?.let { category ->
            shopViewModel.stateFlow.update { it.copy(selectedCategory = category, nested = true) }
        }
        state.navigateToBrands?.getContentIfNotHandled()?.let { fragment.router.showBrands() }
        (state.navigateToPLP?.getContentIfNotHandled() as? Category)?.let { category ->
            fragment.router.openCategory(category.id, category.name)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TextField(
            value = state.searchQuery,
            onValueChange = { query -> shopViewModel.stateFlow.update { it.copy(searchQuery = query) } },
            placeholder = { Text(state.searchPlaceholder) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                fragment.router.navigateToSearch(state.searchQuery.text, false)
            }),
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            return@Column
        }
        if (state.categories.isNotEmpty() && !state.nested) {
            ScrollableTabRow(selectedTabIndex = state.selectedTabIndex.coerceIn(0, state.categories.size - 1)) {
                state.categories.forEachIndexed { index, category ->
                    Tab(
                        selected = index == state.selectedTabIndex,
                        onClick = { shopViewModel.selectCategory(category, state.categories, index) },
                        text = { Text(category.name) }
                    )
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(state.selectedCategory?.children ?: emptyList()) { category ->
                Text(
                    text = category.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { shopViewModel.handleCategorySelection(category) }
                        .padding(16.dp)
                )
            }
            if (fragment.vennConfig.infoConfig.discoverMoreSection) {
                val tag = fragment.vennConfig.infoConfig.discoverMoreNostoTags.getOrNull(state.selectedTabIndex)
                // The action's last argument tells the two apart: 1 trending, 0 recommended.
                listOf(R.string.trending_now to 1, R.string.recommended_for_you to 0).forEach { (title, index) ->
                    item {
                        val text = stringResource(title)
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth().clickable(onClick = ShopSectionAction(fragment, text, tag.orEmpty(), index)).padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
