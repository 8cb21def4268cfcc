/*
 * Shows a full-screen story for one product whose id comes from the fragment arguments: onCreate
 * starts the product load, and onCreateView builds a ComposeView that collects the product state
 * and story theme from the two view models. Once a theme exists, it shows a media-based page when
 * the product has media and an image-based page otherwise. Both pages keep the current page index
 * in composition state, advance it on a timer or progress callback, and let side tap zones step
 * back and forward while the product carousel is hidden. A single visibility flag, created once in
 * setContent, is shared by the page and renderProducts; renderProducts draws a collection link
 * button and a carousel of related products chosen by the current page index.
 */
package app.story

import app.navigation.BaseFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.android.ui.pdp.story.StoryViewModel
import com.dorravex.model.api.product.MediaType
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.story.StoryTheme
import app.product2.VennConfig
import app.product.cell3.ProductListener as InteractionListener
import app.product.cell3.ProductCellFactory
import app.product.cell3.ProductListener
import app.navigation.Router
import app.navigation.AvailabilityCheck
import app.theme.placeholder.ResourceProvider
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import app.product.mapping.ProductStateStore
import app.product.ui.StoryProgressBar
import app.ui.components.ThemedLabel
import app.ui.image.UrlImage
import app.ui.video.VideoPlayer
import app.ui.scope.viewScope
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen host for the story; AvailabilityCheck is answered unconditionally by isAvailable below.
 */
class StoryFragment : InjectableFragment(), AvailabilityCheck {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * view recreation.
     */
    private val storyViewModel: StoryViewModel by viewModels()
    private val productViewModel: ModularProductViewModel by viewModels()
    /**
     * Read lazily from the arguments bundle; requireArguments throws when none were set, and a
     * missing key yields an empty string that is still passed to loadProduct.
     */
    private val productId: String by lazy {
        requireArguments().getString("PRODUCT_ID", "")
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var configRepository: ResourceProvider

    @Inject
    lateinit var mediaLoader: ProductBookmarks

    @Inject
    lateinit var imageLoader: ProductStateMapper

    @Inject
    lateinit var productStateStore: ProductStateStore

    @Inject
    lateinit var listener: InteractionListener

    @Inject
    lateinit var productCardProvider: ProductCellFactory

    @Inject
    lateinit var router: Router

    /** The collection link settings the injector hands on; null when the configuration has none. */
    @JvmField
    var carouselConfig: com.dorravex.model.config.StoryCollectionLinkConfig? = null

    /**
     * Fixed name reported through BaseFragment's screen-name hook.
     */
    override fun getScreenName(): String = "StoryFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onCreateView, so the load is not repeated each time the
        // view is rebuilt.
        productViewModel.loadProduct(productId, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is built in code as a ComposeView, so the inflater and container are not used.
        val view = ComposeView(requireContext())
        // setContent runs inside a coroutine launched from viewScope(view), so the view returned
        // below may be empty until that coroutine runs.
        viewScope(view).launch {
            view.setContent {
                // collectAsState recomposes this content on each new product state or theme
                // emission.
                val productState by productViewModel.productState.collectAsState()
                val storyTheme by storyViewModel.storyTheme.collectAsState()
                // Kept as a State object rather than a delegated value, so .value is read inside
                // the render functions where the current page index is known.
                val carouselProducts = storyViewModel.carouselProducts.collectAsState()
                // Remembered at this level so both page kinds and renderProducts share one flag;
                // true means the carousel is shown, which also pauses taps and the auto-advance
                // timer.
                val productVisibility = remember { mutableStateOf(false) }
                // Nothing is drawn until a theme has arrived.
                storyTheme?.let { theme ->
                    val state = productState
                    // Keyed on the product, so carousel products are reloaded whenever a different
                    // product object arrives; a null product skips the load.
                    LaunchedEffect(state?.product) { state?.product?.let(storyViewModel::loadCarouselProducts) }
                    // Example: a product with three media entries gets the media page; one with no
                    // media but four images gets the image page; a null state draws nothing.
                    if (state != null && !state.product?.media.isNullOrEmpty()) {
                        renderVideoStory(state, theme, carouselProducts, productVisibility)
                    } else if (state != null) {
                        renderImageStory(state, theme, carouselProducts, productVisibility)
                    }
                }
            }
        }
        return view
    }

    /**
     * Always reports the screen as available.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Collection link button followed by the related products, shown while [visibility] is set.
     */
    @Composable
    fun renderProducts(
        modifier: Modifier = Modifier,
        products: List<Product>,
        vennConfig: VennConfig,
        productCardProvider: ProductCellFactory,
        listener: ProductListener,
        theme: StoryTheme,
        visibility: MutableState<Boolean>,
        parentProductState: ProductState
    ) {
        // Remembered per renderProducts call and handed to the carousel, which may read or update
        // it.
        val offset = remember { mutableStateOf(0f) }
        val buttonTitle = storyViewModel.findButtonTitle(parentProductState)
        val storyCollectionLinkConfig = vennConfig.config.storyCollectionLinkConfig
        // The button image is picked in order: the button image found for the product, then the
        // collection id result used as a URL, then the theme default; with none of these, or with
        // the config missing or disabled, the button gets an empty image slot.
        if (storyCollectionLinkConfig != null && storyCollectionLinkConfig.enabled) {
            if (storyViewModel.findButtonImage(parentProductState) != null) {
                CollectionLinkButton(visibility, modifier.padding(32.dp), buttonTitle, router) {
                    UrlImage(
                        modifier = Modifier.fillMaxSize(),
                        url = storyViewModel.findButtonImage(parentProductState),
                        contentScale = ContentScale.Crop
                    )
                }
            } else if (storyViewModel.findCollectionId(parentProductState) != null) {
                CollectionLinkButton(visibility, modifier.padding(32.dp), buttonTitle, router) {
                    UrlImage(
                        modifier = Modifier.fillMaxSize(),
                        url = storyViewModel.findCollectionId(parentProductState),
                        contentScale = ContentScale.Crop
                    )
                }
            } else if (theme.defaultCollectionLinkImage != null) {
                CollectionLinkButton(visibility, modifier.padding(32.dp), buttonTitle, router) {
                    UrlImage(
                        modifier = Modifier.fillMaxSize(),
                        url = theme.defaultCollectionLinkImage,
                        contentScale = ContentScale.Crop
                    )
                }
            } else {
                CollectionLinkButton(visibility, modifier.padding(32.dp), buttonTitle, router) {}
            }
        } else {
            CollectionLinkButton(visibility, modifier.padding(32.dp), buttonTitle, router) {}
        }

        // The carousel appears and disappears with the shared flag, and its height is capped at
        // 300 dp.
        AnimatedVisibility(visible = visibility.value, modifier = modifier.heightIn(max = 300.dp)) {
            productCardProvider.ProductCarousel(
                products = products,
                theme = theme,
                offset = offset,
                visibility = visibility,
                vennConfig = vennConfig,
                modifier = modifier,
                listener = listener
            )
        }
    }

    /**
     * Story page for a product's media: images and videos, with tap zones to move between them.
     */
    @Composable
    fun renderVideoStory(
        product: ProductState,
        theme: StoryTheme,
        carouselProducts: State<List<List<Product>>>,
        productVisibility: MutableState<Boolean>
    ) {
        Box {
            // Page index and auto-advance delay live in composition state; the delay starts at
            // 5000 ms.
            var currentPage by remember { mutableStateOf(0) }
            var duration by remember { mutableStateOf(5000L) }
            Box {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    val media = product.product?.media ?: emptyList()
                    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp)) {
                            Column {
                                // A vertical bar in the product name becomes a line break,
                                // splitting the title across lines.
                                ThemedLabel(
                                    text = product.productName.replace("|", "\n"),
                                    theme = theme.progress.label
                                )
                                // Both numbers are padded to two digits: page index 0 of 3 media
                                // shows "01/03", and 12 media show "01/12"; counts of 100 or more
                                // are printed unpadded.
                                ThemedLabel(
                                    text = (currentPage + 1).toString().padStart(2, '0') + "/" +
                                        media.size.toString().padStart(2, '0'),
                                    theme = theme.progress.label
                                )
                            }
                            Spacer(modifier = Modifier.weight(1f))
                            // The close label pops the back stack through the activity dispatcher;
                            // with no close button theme it shows an empty string.
                            ThemedLabel(
                                text = theme.closeButton?.text ?: "",
                                theme = theme.closeButton,
                                onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            )
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            // Indexing is in range because the caller only uses this page for
                            // non-empty media and the tap and timer checks keep currentPage
                            // between 0 and lastIndex; media types other than IMAGE and VIDEO draw
                            // nothing here.
                            when (media[currentPage].type) {
                                MediaType.IMAGE -> {
                                    UrlImage(
                                        modifier = Modifier.fillMaxSize(),
                                        url = media[currentPage].src,
                                        contentScale = ContentScale.Crop
                                    )
                                    // Each image page sets the timer back to 5000 ms.
                                    duration = 5000L
                                }

                                MediaType.VIDEO -> {
                                    // The player's visibility reports write the shared flag, so it
                                    // can open or close the carousel and with it block the tap
                                    // zones and stop the timer.
                                    VideoPlayer(
                                        { media[currentPage].src },
                                        onVisibilityChanged = { visible: Boolean ->
                                            productVisibility.value = visible
                                        }
                                    )
                                }

                                else -> Unit
                            }
                            // Tap zones: left goes back, right goes forward, middle hides the products
                            Row(
                                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Left zone, 100 dp wide: steps back only while the carousel is
                                // hidden and not on the first page.
                                Column(
                                    modifier = Modifier
                                        .width(100.dp)
                                        .fillMaxHeight()
                                        .clickable {
                                            if (!productVisibility.value && currentPage > 0) currentPage--
                                        }
                                ) {}
                                // The middle area takes the remaining width and only reacts to
                                // taps while the carousel is shown, where a tap hides it.
                                val spacerModifier = Modifier.fillMaxHeight().weight(1f)
                                Spacer(
                                    modifier = if (productVisibility.value) {
                                        spacerModifier.clickable { productVisibility.value = false }
                                    } else {
                                        spacerModifier
                                    }
                                )
                                Column(
                                    modifier = Modifier
                                        .width(100.dp)
                                        .fillMaxHeight()
                                        .clickable {
                                            // Right zone: steps forward only while the carousel is
                                            // hidden, never past the last page.
                                            if (!productVisibility.value && currentPage < media.lastIndex) currentPage++
                                        }
                                ) {}
                            }
                        }
                    }
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Carousel lists are indexed by page; getOrNull gives an empty list when
                        // the lists are not loaded yet or there are fewer lists than pages.
                        renderProducts(
                            modifier = Modifier,
                            products = carouselProducts.value.getOrNull(currentPage) ?: emptyList(),
                            vennConfig = vennConfig,
                            productCardProvider = productCardProvider,
                            listener = listener,
                            theme = theme,
                            visibility = productVisibility,
                            parentProductState = product
                        )
                        // The timer effect exists only while the carousel is hidden; showing the
                        // carousel removes this content once the exit animation ends, which
                        // cancels the pending delay.
                        AnimatedVisibility(visible = !productVisibility.value) {
                            // Keyed on page and duration, so each page change restarts a full
                            // delay; with three pages at 5000 ms the page moves to 1 at 5 s and to
                            // 2 at 10 s, then stays on the last page.
                            LaunchedEffect(currentPage, duration) {
                                delay(duration)
                                if (currentPage < media.lastIndex) currentPage++
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Story page for a product's images, with a progress bar and tap zones.
     */
    @Composable
    fun renderImageStory(
        state: ProductState?,
        theme: StoryTheme,
        carouselProducts: State<List<List<Product>>>,
        productVisibility: MutableState<Boolean>
    ) {
        // Separate index for the images list; the delay is fixed at 5000 ms because it is never
        // written.
        var currentImage by remember { mutableIntStateOf(0) }
        val duration by remember { mutableLongStateOf(5000L) }
        // A product tag hides the progress views; a missing product or tag list counts as not
        // hidden.
        val hideProgress =
            state?.product?.tagsSeparated?.contains("venn-hide-progress-views") ?: false
        Box(modifier = Modifier.fillMaxSize()) {
            val images = state?.product?.images ?: emptyList()
            // With no images, only the products section below is drawn.
            if (images.isNotEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    UrlImage(
                        modifier = Modifier.fillMaxSize(),
                        url = images[currentImage].url,
                        contentScale = ContentScale.Crop
                    )
                    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                        // The last lambda is the progress bar's callback: it moves to the next
                        // image, or leaves the screen from the last one; the bar also receives the
                        // carousel flag and hide setting.
                        StoryProgressBar(
                            images.size,
                            currentImage,
                            theme.progress,
                            productVisibility.value,
                            hideProgress,
                            duration
                        ) {
                            if (currentImage < images.lastIndex) {
                                currentImage++
                            } else {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(modifier = Modifier.weight(1f))
                            // The whole box is the click target for closing, while the label only
                            // shows the themed text.
                            Box(modifier = Modifier.clickable { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                                ThemedLabel(
                                    text = theme.closeButton?.text ?: "",
                                    theme = theme.closeButton
                                )
                            }
                        }
                        // Tap zones: left goes back, right goes forward, middle hides the products
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same rule as the media page: back only while the carousel is hidden
                            // and above the first image.
                            Column(
                                modifier = Modifier
                                    .width(100.dp)
                                    .fillMaxHeight()
                                    .clickable {
                                        if (!productVisibility.value && currentImage > 0) currentImage--
                                    }
                            ) {}
                            // Middle area is clickable only while the carousel is shown, and a tap
                            // there hides it.
                            val spacerModifier = Modifier.fillMaxHeight().weight(1f)
                            Spacer(
                                modifier = if (productVisibility.value) {
                                    spacerModifier.clickable { productVisibility.value = false }
                                } else {
                                    spacerModifier
                                }
                            )
                            Column(
                                modifier = Modifier
                                    .width(100.dp)
                                    .fillMaxHeight()
                                    .clickable {
                                        // Forward only while the carousel is hidden and before the
                                        // last image.
                                        if (!productVisibility.value && currentImage < images.lastIndex) currentImage++
                                    }
                            ) {}
                        }
                    }
                }
            }

            // Drawn outside the images check and aligned to the bottom; the non-null assertion
            // holds because onCreateView only calls this page with a non-null state.
            renderProducts(
                modifier = Modifier.align(Alignment.BottomCenter),
                products = carouselProducts.value.getOrNull(currentImage) ?: emptyList(),
                vennConfig = vennConfig,
                productCardProvider = productCardProvider,
                listener = listener,
                theme = theme,
                visibility = productVisibility,
                parentProductState = state!!
            )
        }
    }
}
