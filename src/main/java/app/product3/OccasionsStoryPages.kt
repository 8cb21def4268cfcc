/*
 * Draws the occasions story from the occasions view model's state, with the story view model only
 * supplying each page's button title. The state is collected as Compose state, so each new
 * emission recomposes the screen. Until the state is a ReadyState, a centred spinner shows. After
 * that, a vertical pager shows one page per product, and each page looks up that product's
 * recommendations by its id.
 */
package app.product3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorravex.android.ui.occasions.OccasionsViewModel
import com.dorravex.android.ui.pdp.story.StoryViewModel

/**
 * The occasions screen: once the occasions' products are ready, one full-screen page per product
 * (its image, brand, name and the story button's title), with the products recommended for that
 * occasion in a row below; a progress indicator until then.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StoryPageContent(occasionsViewModel: OccasionsViewModel, storyViewModel: StoryViewModel) {
    val state by occasionsViewModel.recommendationsState.collectAsState()
    // Any state that is not a ReadyState counts as still loading.
    val ready = state as? ReadyState
    if (ready == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // The page count is read through a lambda, so if a later ReadyState holds more or fewer
    // products, the pager follows it.
    val pagerState = rememberPagerState { ready.products.size }
    VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val product = ready.products[page]
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the image whatever height the text and the recommendations row
            // leave, and the image is cropped to fill that space.
            AsyncImage(
                model = product.imageUrl,
                contentDescription = product.productName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            Column(modifier = Modifier.padding(16.dp)) {
                Text(product.brandName)
                Text(product.productName)
                // A null title leaves this line out rather than drawing empty text.
                storyViewModel.findButtonTitle(product)?.let { Text(it) }
            }
            // A product with no entry in the map gets an empty list, so its row is skipped. A
            // ReadyState built from a plain list has an empty map, so none of its pages shows a
            // row.
            val recommendations = ready.recommendationsMap[product.id].orEmpty()
            if (recommendations.isNotEmpty()) {
                // The fixed height is measured before the weighted image, so the row always takes
                // 160 dp and the image gets the rest.
                LazyRow(modifier = Modifier.height(160.dp)) {
                    items(recommendations) { recommended ->
                        Column(modifier = Modifier.width(120.dp).padding(8.dp)) {
                            AsyncImage(
                                model = recommended.imageUrl,
                                contentDescription = recommended.productName,
                                modifier = Modifier.height(100.dp)
                            )
                            Text(recommended.productName)
                        }
                    }
                }
            }
        }
    }
}
