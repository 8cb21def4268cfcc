/*
 * Shows a single blog post inside a WebView, looked up by the post ID passed in the fragment
 * arguments. onCreateView builds a ScreenBinding from required child views, and onViewCreated sets
 * up the toolbar, loading visuals and web client, then fetches the post on an IO coroutine and
 * hands it to displayBlogPost on the main thread. displayBlogPost loads either the post's HTML
 * against the store's base URL or a proxy URL, and, when a configured metafield is present, starts
 * a product fetch and shows basket and shoppable-product buttons. A back-press callback walks back
 * through the WebView's history before letting the activity handle back.
 */
package app.storefront.web

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.bloglist.FragmentArgumentReader
import arguments.argument
import app.di.AppConstants
import app.di.StoreConstants
import app.navigation.dpToPx
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.ui.binding.ScreenBinding
import app.ui4.AppNavigator
import app.theme.placeholder.ResourceProvider

import category.cache.CategoryRepository

import coil.load

import com.airbnb.lottie.LottieAnimationView
import com.dorravex.android.feature.blogs.blogPost.BlogPostViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.ui.views.VennButton

import blogs.BlogsRepository

import flow.BlogsRepositoryImpl

import injection.setVisibleOrGone

import javax.inject.Inject

import kotlin.jvm.internal.p_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Fragment used to load up a blog post. It pulls either HTML or a URL from the backend and loads it into a web view.
 */
class BlogPostFragment : HiltFragment() {

    /**
     * Assigned only in onCreateView; the back callback and every method below read it, so touching
     * it before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding
    @Inject
    lateinit var constants: StoreConstants
    @Inject
    lateinit var appRepository: ButtonLinker
    @Inject
    lateinit var analytics: ResourceProvider
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var blogsRepository: BlogsRepository

    private val viewModel: BlogPostViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments under BUNDLE_KEY_BLOG_POST_ID, so the creator must
     * put that string in the arguments.
     */
    private val postId: String by argument(BUNDLE_KEY_BLOG_POST_ID)

    override fun getScreenName() = "blog_post"

    var loadingEnabled = true
    @Inject
    lateinit var categoriesService: CategoryRepository
    @Inject
    lateinit var router: AppNavigator
    @Inject
    lateinit var appConstants: AppConstants

    /**
     * Lists the asset root on every read, so each use re-scans the assets; returns false when the
     * fragment has no context.
     */
    val hasLoadingAnimation: Boolean
        get() {
            val fileNames = context?.assets?.list("") ?: return false
            return "blog_fragment_loading.json" in fileNames
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if ((binding.toolbar as WebView).canGoBack()) {
                        (binding.toolbar as WebView).goBack()
                    } else {
                        // Disabling first stops this callback from catching the re-dispatched
                        // press and looping; it stays disabled afterwards, so later presses go
                        // straight to the activity.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.fragment_blog_post, container, false)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val composeToolbar = view.findViewById<ComposeView>(R.id.composeToolbar)
            ?: missingView(R.id.composeToolbar)
        val ctaAddToBasketView = view.findViewById<VennButton>(R.id.ctaAddToBasketView)
            ?: missingView(R.id.ctaAddToBasketView)
        val ivBasketIconView = view.findViewById<ImageView>(R.id.ivBasketIconView)
            ?: missingView(R.id.ivBasketIconView)
        val loadingHider = view.findViewById<FrameLayout>(R.id.loadingHider)
            ?: missingView(R.id.loadingHider)
        val lottieView = view.findViewById<LottieAnimationView>(R.id.lottieView)
            ?: missingView(R.id.lottieView)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            ?: missingView(R.id.titleTextView)
        val webView = view.findViewById<WebView>(R.id.webView)
            ?: missingView(R.id.webView)

        // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
        // any other view type.
        binding =
            ScreenBinding(
                view as ConstraintLayout,
                composeToolbar,
                ctaAddToBasketView,
                ivBasketIconView,
                loadingHider,
                lottieView,
                progressBar,
                titleTextView,
                webView
            )

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.contentLayout as ComposeView).setContent {
            BlogPostToolbar(this@BlogPostFragment)
        }

        // Exactly one of spaceView and footerView is shown: the animation view when the asset
        // exists, the other one otherwise.
        binding.spaceView.visibility = if (hasLoadingAnimation) View.VISIBLE else View.GONE
        binding.footerView.visibility = if (hasLoadingAnimation) View.GONE else View.VISIBLE
        if (hasLoadingAnimation) {
            (binding.spaceView as LottieAnimationView).setAnimation("blog_fragment_loading.json")
        }
        // Initial text shown while the post is fetched.
        binding.titleView.setText(R.string.loading)
        (binding.toolbar as WebView).settings.javaScriptEnabled = true

        binding.titleView.isVisible = vennConfig.infoConfig.showBlogTitle

        (binding.toolbar as WebView).webViewClient =
            StoreWebViewClient(this, 0)

        // Runs on the main thread only, because it touches views; the coroutine below switches to
        // Dispatchers.Main before calling it.
        fun displayBlogPost(blog: BlogPost) {
            // HTML is used only when both the page HTML and the store URL are present; with a
            // blank store URL the post falls back to the proxy URL even if HTML exists.
            if (blog.pageHtml != null && vennConfig.infoConfig.storeUrl.isNotEmpty()) {
                (binding.toolbar as WebView).loadDataWithBaseURL(
                    "https://${vennConfig.infoConfig.storeUrl}",
                    blog.pageHtml ?: "",
                    null,
                    "UTF-8",
                    null
                )
            } else {
                // Every "/blogs" occurrence is removed, so a url of "/blogs/news/post" becomes
                // "/news/post"; a null url gives an empty suffix and the URL ends at the store
                // key.
                val shopPrefix = blog.url?.let {
                    it.replace("/blogs", "")
                } ?: ""
                val fallbackUrl = "https://api.dorravex.com/blog-proxy/${constants.storeKey}$shopPrefix"
                Timber.d("Loading blog url: $fallbackUrl")
                (binding.toolbar as WebView).loadUrl(fallbackUrl)
            }
            // Handle showing shoppable product list if the metafield exists
            vennConfig.infoConfig.articleShoppableProductsMetafieldKey?.let { key ->
                blog.metafields?.find { it.key == key }?.let { metafield ->
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The metafield's single value is passed as a one-element list of handles.
                        val productHandles = listOf(metafield.value)
                        viewModel.state.value = viewModel.productsService.ensureProducts(20, productHandles)
                    }

                    // Styling is applied only when the theme defines these buttons; the buttons
                    // below are shown either way once the metafield matches.
                    vennConfig.theme2.webViewTheme?.modalButtons?.articleShoppableProducts
                        ?.let { articleShoppableProducts ->
                            articleShoppableProducts.basketButton?.let { basketButtonDetails ->
                                with(binding.appBarLayout as ImageView) {
                                    load(basketButtonDetails.image?.url)
                                    background = GradientDrawable().apply {
                                        setColor(p_2.i1(basketButtonDetails.backgroundColor))
                                        cornerRadius = basketButtonDetails.borderStyle.cornerRadius.dpToPx().toFloat()
                                    }
                                }
                            }

                            articleShoppableProducts.addToBagButton?.let { addToBagDetails ->
                                with(binding.actionButton) {
                                    setButtonText(addToBagDetails.text ?: "")
                                    applyBorderDrawable(
                                        addToBagDetails.backgroundColor,
                                        addToBagDetails.borderStyle
                                    )
                                    // Clears any loading state on the button after restyling.
                                    setIsLoadingSafely(false)
                                }
                            }
                        }

                    binding.appBarLayout.setOnClickListener {
                        router.openBasket()
                    }
                    binding.actionButton.setOnClickListener {
                        router.openShoppableProducts()
                    }
                    // Both buttons are shown only when the metafield matches; if no metafield key
                    // is configured at all, neither branch runs and the buttons keep whatever
                    // visibility the layout gave them.
                    binding.appBarLayout.setVisibleOrGone(true)
                    binding.actionButton.setVisibleOrGone(true)
                } ?: run {
                    binding.appBarLayout.setVisibleOrGone(false)
                    binding.actionButton.setVisibleOrGone(false)
                }
            }
        }

        // Tied to the view lifecycle, so the fetch is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The injected repository is cast to BlogsRepositoryImpl to reach getBlogPost; any
            // other implementation makes this cast throw.
            val post = (blogsRepository as BlogsRepositoryImpl).getBlogPost(postId)

            // A null post leaves the screen in its loading state, since nothing else updates it
            // here.
            if (post != null) {
                withContext(Dispatchers.Main) {
                    displayBlogPost(post)
                }
            }
        }
    }

    /**
     * Shows or hides the view held in binding.headerLayout, using the same visible-or-gone helper
     * as the buttons.
     */
    fun setLoadingHiderVisible(isVisible: Boolean) {
        binding.headerLayout.setVisibleOrGone(isVisible)
    }

    companion object {
        /**
         * Key used to pass the blog post ID into the fragment as a string.
         */
        internal const val BUNDLE_KEY_BLOG_POST_ID = "BLOG_POST_ID"
        const val INITIAL_STATE = 0
    }

}
