/*
 * Draws the blog category picker as a stateless composable: all it shows comes from its
 * parameters, and both taps go back to the caller. The mark moves only when the caller passes a
 * new selectedBlogCategory.
 */
package app.injection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R
import com.dorravex.model.config.BlogCategoryTags

/**
 * The blog filter sheet's content: its title with a close button, a spinner while the posts load,
 * then the blog's categories, the selected one marked; a tap on a category hands it to
 * [onCategorySelected].
 */
@Composable
fun BlogListFilterBar(
    isLoading: Boolean,
    selectedBlogCategory: BlogCategoryTags?,
    blogCategories: List<BlogCategoryTags>,
    onCategorySelected: (BlogCategoryTags) -> Unit,
    onClosePressed: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the title take the free width, which pushes the close button to the
            // row's end.
            Text(stringResource(R.string.categories), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            IconButton(onClick = onClosePressed) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
        // The spinner shows above the list, not in place of it, so categories passed in while
        // loading still appear.
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        LazyColumn {
            // selected is decided by equality with selectedBlogCategory, so a null selection marks
            // no row, and every category equal to it is marked.
            items(blogCategories) { tags ->
                val selected = tags == selectedBlogCategory
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = CategoryTagsCallback(onCategorySelected, tags, 0)).padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A category with a null title shows empty text but can still be tapped.
                    Text(tags.title.orEmpty(), Modifier.weight(1f), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                    if (selected) Icon(Icons.Filled.Check, contentDescription = "Selected")
                }
            }
        }
    }
}
