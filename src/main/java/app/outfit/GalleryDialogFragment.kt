/*
 * Shows gallery media as a full-screen, swipeable pager in a dialog on a black background, with a
 * close icon in the top-right corner that dismisses it. The media list and the starting page come
 * from the fragment's arguments and are read lazily on first use inside the Compose content. The
 * page count is worked out from whichever media list is present, and GalleryPage draws each page
 * from its index.
 */
package app.outfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.category2.FragmentArgumentProvider
import app.product2.VennConfig
import com.dorravex.kaiia.R
import com.dorravex.model.shared.GalleryMediaList
import javax.inject.Inject

class GalleryDialogFragment : HiltCategoryFragment() {
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Built with the key GALLERY_IMAGES and a null fallback. It is read on first access and then
     * cached for the rest of the fragment's life.
     */
    internal val galleryImages: GalleryMediaList? by lazy(
        FragmentArgumentProvider<GalleryMediaList?>(this, "GALLERY_IMAGES", null)
    )

    /**
     * Falls back to DEFAULT_POSITION, so the pager opens on the first page when no position was
     * passed.
     */
    private val galleryImagePosition: Int by lazy(
        FragmentArgumentProvider(this, "GALLERY_IMAGE_POSITION", DEFAULT_POSITION)
    )

    override fun isSkipCollapsed(): Boolean  = false

    override fun isExpandedOnOpen(): Boolean = true


    companion object {

        const val DEFAULT_POSITION = 0

    }

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).also {
        it.setContent {
            VennConfigProvider(vennConfig) {
                // imageConfigs wins whenever it is non-null, even if it is empty. An empty
                // imageConfigs alongside three shopifyMedia gives 0 pages, not 3. shopifyMedia is
                // used only when imageConfigs is null, and a null galleryImages gives 0 pages.
                val pageCount = galleryImages?.imageConfigs?.size
                    ?: galleryImages?.shopifyMedia?.size
                    ?: 0
                val state = rememberPagerState(
                    initialPage = galleryImagePosition,
                    pageCount = { pageCount },
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(android.graphics.Color.parseColor("#000000")))
                ) {
                    HorizontalPager(state = state) { page ->
                        GalleryPage(page)
                    }
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp)
                            .withClickable {
                                dismiss()
                            },
                        painter = painterResource(id = R.drawable.ic_baseline_close),
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
