package app.bloglist

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.components.ThemedLabel
import com.dorravex.kaiia.R
import com.dorravex.model.theme.blog.BlogTheme

/**
 * The blog list's top bar: [title] in the theme's navigation bar style, a back arrow, and the
 * filter and sort buttons; each runs its [FilterClickAction] (kinds 0, 1 and 2).
 */
@Composable
fun BlogListFragment.BlogListTopBar(title: String, blogTheme: BlogTheme) {
    TopAppBar(
        title = { ThemedLabel(text = title, labelTheme = blogTheme.navigationBar.title) },
        backgroundColor = Color(kotlin.jvm.internal.p_2.i1(blogTheme.navigationBar.backgroundColor)),
        navigationIcon = {
            IconButton(onClick = { FilterClickAction(this, 0)() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
        },
        actions = {
            IconButton(onClick = { FilterClickAction(this@BlogListTopBar, 1)() }) { Icon(painterResource(R.drawable.ic_filter), contentDescription = "Filter") }
            IconButton(onClick = { FilterClickAction(this@BlogListTopBar, 2)() }) { Icon(painterResource(R.drawable.ic_sort), contentDescription = "Sort") }
        },
    )
}
