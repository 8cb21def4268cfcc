package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.navigation.BaseFragment
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView
import com.dorravex.ui.wishlist.WishlistViewModel

/**
 * The bookmarks screen (the wishlist page when no wishlist theme is configured): one
 * [BookmarkWithVariationView] row per bookmarked product, on its first variation.
 */
class BookmarksFragment : BaseFragment() {

    val viewModel: WishlistViewModel by viewModels()

    override fun getScreenName(): String = "bookmarks"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.uiState.collectAsState().value
                LazyColumn(Modifier.fillMaxSize()) {
                    items(state.items, key = { it.id }) { item ->
                        AndroidView(
                            factory = { context -> BookmarkWithVariationView(context, null) },
                            modifier = Modifier.fillMaxWidth(),
                            update = { view ->
                                view.product = item.product
                                view.selectedVariationId = item.variations.firstOrNull()?.id
                                view.bindVariant()
                            },
                        )
                    }
                }
            }
        }

    companion object {
        /**
         * A bookmarks screen titled [title] (BUNDLE_FRAGMENT_TITLE); [defaults] marks the arguments
         * the caller leaves at their defaults (the call sites pass 14: style, back button and
         * navigation bar), which this screen keeps.
         */
        @JvmStatic
        fun create(title: String?, defaults: Int): BookmarksFragment =
            BookmarksFragment().apply { arguments = bundleOf("BUNDLE_FRAGMENT_TITLE" to title) }
    }
}
