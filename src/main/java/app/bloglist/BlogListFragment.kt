/*
 * Shows a list of blog posts for one category in a Compose view, with a row of category filters
 * above it. When the view is created, the fragment reads the category tag and title from its
 * arguments and from the app config. It then either selects a matching configured category in the
 * activity-scoped view model or asks the view model to filter by that tag. The UI then redraws
 * from the view model's state flow: a non-null paged flow feeds the paged list, and otherwise the
 * plain list is shown. Tapping a card passes the post id to the router.
 */
package app.bloglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.components.ThemedLabel as Label
import app.loading.renderLoadingIndicator as ShowLoadingIndicator
import app.theme.LocalThemeConfig
import app.navigation.Router
import app.paging.BlogResponse
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

class BlogListFragment : HiltFragment() {

    /**
     * This must be assigned before onCreateView runs, because that method and every composition
     * read the config through it. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig
    lateinit var dataStore: ButtonLinker
    lateinit var navigator: ResourceProvider
    /**
     * This receives the post id when a card is tapped.
     */
    lateinit var dispatcher: Router

    /**
     * The view model is scoped to the host activity, so its state outlives this fragment's view
     * and is shared with other fragments of that activity. It can only be resolved once the
     * fragment is attached.
     */
    val viewModel: BlogListViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The value is read from the arguments on first access and then cached. It is null when there
     * are no arguments or the key is absent.
     */
    private val categoryTag: String? by lazy {
        arguments?.getString("BLOG_CATEGORY_TAG")
    }
    private val categoryTitle: String? by lazy {
        arguments?.getString("BLOG_CATEGORY_TITLE")
    }

    override fun getScreenName(): String = "blog_category"

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The "view all" text is used when the tag is the all-categories marker or the config
        // turns the all category on. Otherwise this is null, so only an argument title can name
        // the screen.
        val allCategoryTitle =
            if (categoryTag == "BLOG_CATEGORY_ALL" ||
                vennConfig.getInfoConfig().blogAllCategory
            ) {
                requireContext().getString(R.string.view_all)
            } else {
                null
            }

        // This is null when the config has no category list or no entry whose tag matches the
        // argument.
        val blogCategoryTag =
            vennConfig.getInfoConfig().blogCategoryTags?.find { it.tag == categoryTag }

        // This runs on every view creation, so coming back to this fragment applies the selection
        // again. For example, a tag "BLOG_CATEGORY_ALL" with no matching config entry goes to
        // filterBlogs with the all flag true, and with the argument title or else the view-all
        // text.
        if (blogCategoryTag != null) {
            viewModel.selectCategory(blogCategoryTag)
        } else {
            viewModel.filterBlogs(
                categoryTag,
                null,
                categoryTitle ?: allCategoryTitle,
                if (categoryTag == "BLOG_CATEGORY_ALL") true
                else vennConfig.getInfoConfig().blogAllCategory,
            )
        }

        composeView.setContent {
            BlogScreenContent()
        }
        return composeView
    }

    @Composable
    private fun BlogScreenContent() {
        val viewState by viewModel.stateFlow.collectAsState()
        // The configured blog theme is resolved here, and BlogTheme.empty is used when no theme is
        // found.
        val blogTheme = VennStyles.getTheme(vennConfig.getInfoConfig().theme.blogTheme, vennConfig.getInfoConfig(), ScreenConfigurations.BlogTheme).theme ?: BlogTheme.empty

        ThemedContent { Column {
            BlogListTopBar(viewState.blogTitle, blogTheme)
            // The filter items come from blogCategories in the same order, so the index passed
            // back on a change picks the matching entry from the list captured in this
            // composition.
            FilterListWrapper(
                items = viewState.blogCategories.map { it.title },
                selectedIndex = viewState.selectedBlogCategory?.let {
                    // The fallback of 0 applies only when nothing is selected. A selected category
                    // that is missing from the list makes indexOf return -1, which is passed on as
                    // it is.
                    viewState.blogCategories.indexOf(it)
                } ?: DEFAULT_INDEX,
                overrideBorderRadius = true,
                onFilterChange = { index ->
                    viewModel.selectCategory(viewState.blogCategories[index])
                },
            ) { ready, padding ->
                val filteredBlogPosts = viewState.blogPostsPaged?.collectAsLazyPagingItems()
                // A non-null paged flow takes priority and is collected into lazy paging items
                // during composition. Without it, the plain list is shown inside the wrapper's
                // padding.
                if (filteredBlogPosts != null)
                    BlogPage(
                        isLoading = viewState.isLoading,
                        blogPosts = filteredBlogPosts,
                        blogTheme = blogTheme,
                    )
                else
                    BlogList(
                        isLoading = viewState.isLoading,
                        paddingValues = padding,
                        blogPosts = viewState.blogPosts,
                        blogTheme = blogTheme,
                    )
            }
        } }
    }

    /**
     * While loading, this shows a centred spinner. After that, an empty list shows the bold
     * centred "no result" label, and a non-empty list shows a lazy column of cards keyed by
     * position.
     */
    @Composable
    private fun BlogList(
        isLoading: Boolean,
        paddingValues: PaddingValues,
        blogPosts: List<BlogResponse>,
        blogTheme: BlogTheme,
    ) {
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                ShowLoadingIndicator(LocalThemeConfig.current)
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                if (blogPosts.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Label(
                            text = stringResource(R.string.no_result_found),
                            labelTheme = LabelTheme(
                                textAlignment = LabelAlignment.Center,
                                textStyle = TextStyle(fontStyle = "bold", fontSize = 14),
                            ),
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(1f),
                    ) {
                        items(blogPosts) { blogResponse ->
                            BlogCardItem(
                                blogResponse = blogResponse,
                                blogTheme = blogTheme,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The three blocks below are independent and stacked in one Box, so each one follows its own
     * load state. For example, during a refresh with no items yet, the spinner shows and the list
     * is skipped because itemCount is 0.
     */
    @Composable
    private fun BlogPage(
        isLoading: Boolean,
        blogPosts: LazyPagingItems<BlogResponse>,
        blogTheme: BlogTheme,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Nothing more to load and nothing loaded: show the empty-result label
            if (blogPosts.loadState.append is LoadState.NotLoading &&
                blogPosts.loadState.append.endOfPaginationReached &&
                blogPosts.itemCount == 0 &&
                !isLoading
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Label(
                        text = stringResource(R.string.no_result_found),
                        labelTheme = LabelTheme(
                            textAlignment = LabelAlignment.Center,
                            textStyle = TextStyle(fontStyle = "bold", fontSize = 14),
                        ),
                    )
                }
            }
            // This covers both the first load and any later refresh, and the spinner is drawn over
            // whatever else is in the Box.
            if (blogPosts.loadState.refresh is LoadState.Loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    ShowLoadingIndicator(LocalThemeConfig.current)
                }
            }
            if (blogPosts.itemCount != 0) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(1f),
                ) {
                    // A loaded item's key joins its index, id and title, so index 3, id "a1" and
                    // title "Hi" give "3a1Hi". A null id or title adds the text "null", and an
                    // unloaded slot uses the bare index.
                    items(
                        count = blogPosts.itemCount,
                        key = {
                            val item = blogPosts[it]
                            when {
                                item != null -> it.toString() + item.id + item.title
                                else -> it
                            }
                        },
                    ) { index ->
                        val blog = blogPosts[index]
                        // A null placeholder renders nothing.
                        blog?.let {
                            BlogCardItem(
                                blogResponse = it,
                                blogTheme = blogTheme,
                            )
                        }
                    }
                    // This trailing slot is always present, but it shows the spinner only while
                    // the next page is being appended.
                    item {
                        if (blogPosts.loadState.append is LoadState.Loading) {
                            ShowLoadingIndicator(
                                LocalThemeConfig.current,
                                Modifier.wrapContentHeight(Alignment.Bottom),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole card is clickable and opens the post by its id. The date is reformatted from the
     * year-month-day input pattern, and empty bodies or image URLs are passed to the card as null.
     */
    @Composable
    private fun BlogCardItem(
        blogTheme: BlogTheme,
        blogResponse: BlogResponse,
    ) {
        Box(
            Modifier
                .clickable {
                    dispatcher.openBlogPost(
                        blogResponse.id ?: "",
                    )
                },
        ) {
            BlogCard(
                blogTheme = blogTheme,
                blogDate = blogResponse
                    .createdAt?.formatDate(
                        outputFormat = "dd MMM, yyyy",
                        inputFormat = "yyyy-MM-dd",
                    ),
                blogDescription = blogResponse.body?.ifEmpty { null },
                blogImage = blogResponse.image?.url?.ifEmpty { null },
                blogTitle = blogResponse.title,
            )
        }
    }

    companion object {
        /**
         * This is the filter index selected when the state has no selected category.
         */
        private const val DEFAULT_INDEX = 0
    }
}
