/*
 * Provides the blog screens' composition locals from a VennConfig and draws the blog categories
 * screen as a top bar over a post list. The body takes its state as a Compose State, so each new
 * view state redraws it as either a centred spinner or the list. Both the back arrow and a tapped
 * post go through the fragment's router.
 */
package app.blogcategories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.ThemedLabel
import app.product2.VennConfig
import app.theme.style.BodyStyleHolder
import app.theme.style.TextStyleLocalHolder
import app.theme.style.TitleStyleHolder
import app.ui.compose.UrlImage
import app.ui.compose.themeBackground
import com.dorravex.model.theme.blog.BlogTheme

/**
 * Gives [screenContent] the config (TitleStyleHolder.titleStyle), its theme
 * (BodyStyleHolder.bodyStyle) and its info config (TextStyleLocalHolder.value), the locals the
 * blog screens read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VennStyle(vennConfig: VennConfig, screenContent: @Composable () -> Unit) {
    // Each local is cast to ProvidableCompositionLocal<Any?> so any value can be provided; under
    // erasure the cast is unchecked, so a wrongly typed value would fail only where a reader casts
    // it back.
    CompositionLocalProvider(
        (TitleStyleHolder.titleStyle as ProvidableCompositionLocal<Any?>) provides vennConfig,
        (BodyStyleHolder.bodyStyle as ProvidableCompositionLocal<Any?>) provides vennConfig.themeConfig(),
        (TextStyleLocalHolder.value as ProvidableCompositionLocal<Any?>) provides vennConfig.getConfig(),
        content = screenContent,
    )
}

/** The blog screen's top bar: [title] in the theme's navigation bar style and a back arrow. */
@Composable
fun BlogCategoriesTopBar(blogTheme: BlogTheme, fragment: BlogCategoriesFragment, title: String) {
    // The arrow's tap calls the fragment's router directly; nothing here checks the back stack.
    TopAppBar(
        title = { ThemedLabel(text = title, labelTheme = blogTheme.navigationBar.title) },
        backgroundColor = Color(kotlin.jvm.internal.p_2.i1(blogTheme.navigationBar.backgroundColor)),
        navigationIcon = {
            IconButton(onClick = { fragment.router.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
        },
    )
}

/** The blog posts, each its image over its title; a tap opens the post. A spinner while loading. */
@Composable
fun BlogCategoriesBody(blogTheme: BlogTheme, state: State<BlogCategoriesViewState>, fragment: BlogCategoriesFragment) {
    // Reading state.value while composing subscribes this function to the State.
    val viewState = state.value
    // While loading, the spinner replaces the list even if posts are already present.
    if (viewState.isLoading) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // Posts sit 16dp apart, on top of each post's own 16dp padding.
    LazyColumn(
        modifier = themeBackground(Modifier.fillMaxSize(), blogTheme.backgroundColor),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(viewState.blogPosts) { post ->
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { post.id?.let { fragment.router.openBlogPost(it) } }) {
                UrlImage(Modifier.fillMaxWidth().height(200.dp), post.image?.url)
                // A null title shows as an empty label.
                ThemedLabel(text = post.title ?: "", labelTheme = blogTheme.blogList.title)
            }
        }
    }
}
