/*
 * Tests the home view model against the backend. homeViewModel saves a small info config, builds
 * the repositories and services on LocalBackend's Retrofit and one "venn" preference store, and
 * returns a fresh view model. Most tests then set homepageState to emptyPrimary so results can be
 * read from PrimarySectionState maps keyed by a module's uuid. The module test polls the main
 * looper until its maps fill. The blog test reads state right after a direct call. The pager test
 * idles once after launchHomepage. The companion installs the in-memory key store and starts the
 * backend once per class.
 */
package com.dorravex.android.ui.home

import android.app.Application
import android.content.Context
import android.os.Looper
import app.analytics8.FirebaseAnalyticsTracker
import app.basket7.BasketRepository
import app.cart.AbandonedBasketScheduler
import app.cart.SearchRepository
import app.core.AppModule
import app.currency.ProductPricing
import app.di.AppConstants
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import app.homepage.HomepageLayout
import app.homepage.MultiSectionState
import app.homepage.PrimarySectionState
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import category.cache.CategoryRepository
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.analytics.FirebaseAnalytics
import flow.BlogsRepositoryImpl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// The homepage's modules load their content from the backend stand-in into the homepage
// state (a categories carousel, a blog carousel); also the selected product's share link. The
// product state goes through the app's kotlin.jvm.internal helper, hence the sandbox runner.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    /**
     * One application context serves every view model built in this class.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each configured homepage is an array with a single VSpacer module. homepages = 2 therefore
     * gives two pages of one module each.
     */
    private fun homeViewModel(homepages: Int = 0): HomeViewModel {
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject {
            put("storeUrl", "shop.example"); put("shareUrl", "share.example"); put("currencyCode", "EUR")
            putJsonArray("homepages") { repeat(homepages) { add(buildJsonArray { add(buildJsonObject { put("moduleType", "VSpacer") }) }) } }
        })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The two no-op marker objects fill the last parameters of the product pages repository.
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val selected = CurrencySelectedService(config, prefs)
        val formatter = PriceFormatter(config, selected)
        val pricing = ProductPricing(selected, formatter, prefs, LocalePrefs(context), config)
        // The same tracker instance is passed to the wishlist and basket repositories in two
        // positions each.
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(products, client), app.analytics.AnalyticsPlugins(arrayListOf()), config,
        )
        val bookmarks = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, selected,
        )
        val basket = BasketRepository(
            config, prefs, tracker, tracker,
            AbandonedBasketScheduler(context, AppConstants(context), config, prefs),
            CustomerPrefs(context), ProductRepository(products, client),
        )
        // Each CustomerPrefs(context) call makes a new instance, so the view model, wishlist and
        // basket are handed separate ones.
        return HomeViewModel(
            prefs, ProductBookmarks(bookmarks, products), CustomerPrefs(context),
            app.outfit.ProductRepository(prefs, products, DispatcherProvider()), config, products, basket,
            SearchRepository(client), CategoryRepository(config, client),
            ProductStateMapper(config, formatter, ImagePreferenceContext(), ProductVariationMapper(), pricing, prefs),
            BlogsRepositoryImpl(AppModule.provideBlogsService(retrofit)), bookmarks, pricing, formatter,
        )
    }

    /**
     * Every list and map is empty and every nullable slot is null. Module loads thus start from no
     * content, and lookups by uuid find only what a test loaded.
     */
    private fun emptyPrimary() = PrimarySectionState(
        emptyList<Any>(), null, null, emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(),
        emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), null,
    )

    @Test
    fun homepageModulesLoadTheirContent() {
        val model = homeViewModel()
        // Set directly so the state is PrimarySectionState without launching a homepage.
        model.homepageState.value = emptyPrimary()
        // Two category ids are given, and the test expects both category names back.
        val categories = ModuleConfig(ModuleType.VCategoriesCarousel, rawAttributes = buildJsonObject {
            putJsonArray("categoryIds") { add("c-clothing"); add("c-accessories") }
        })
        val blog = ModuleConfig(ModuleType.VBlogPostCarousel, rawAttributes = buildJsonObject {
            // numberOfPosts 3 is the upper limit, but for "news" only p-3 is expected.
            put("blogCategory", "news"); put("numberOfPosts", 3)
        })

        model.loadModules(listOf(categories, blog), HomepageLayout.PRIMARY)
        // The loads finish in the background. The test polls for up to 10 seconds, idling the
        // looper and sleeping 20 ms, until both maps have content.
        val deadline = System.currentTimeMillis() + 10_000
        // A local function, so every check reads the flow's latest value.
        fun state() = model.homepageStateFlow.value as PrimarySectionState
        while ((state().categoryList.isEmpty() || state().blogPostList.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        @Suppress("UNCHECKED_CAST")
        val shownCategories = state().categoryList[categories.uuid] as List<com.dorravex.model.api.Category>
        // Sorted before comparing, so the load order of the categories does not matter.
        assertEquals(listOf("Accessories", "Clothing"), shownCategories.map { it.name }.sorted())
        @Suppress("UNCHECKED_CAST")
        val shownPosts = state().blogPostList[blog.uuid] as List<com.dorravex.model.api.blog.BlogPost>
        assertEquals(listOf("p-3"), shownPosts.map { it.id })
    }

    // A blog carousel shows its number of posts, the newest first (an empty category takes every post).
    @Test
    fun blogCarouselShowsItsNumberOfPosts() = runBlocking {
        val model = homeViewModel()
        model.homepageState.value = emptyPrimary()
        val blog = ModuleConfig(ModuleType.VBlogPostCarousel)

        // The state is read right after this call with no looper idling, so the posts must already
        // be in place when it returns.
        model.loadBlogPosts(VBlogPostCarousel(blogCategory = "", numberOfPosts = 2), HomepageLayout.PRIMARY, blog)

        @Suppress("UNCHECKED_CAST")
        val shownPosts = (model.homepageStateFlow.value as PrimarySectionState).blogPostList[blog.uuid] as List<com.dorravex.model.api.blog.BlogPost>
        // With a limit of 2 the expected pair is p-3 then p-1, newest first.
        assertEquals(listOf("p-3", "p-1"), shownPosts.map { it.id })
    }

    // The homepage the fragment asks for becomes the state it draws; with several
    // homepages configured it is the pager's state, one module list a page.
    @Test
    fun launchedHomepageWithSeveralSectionsBecomesThePagerState() {
        val model = homeViewModel(homepages = 2)

        // launchHomepage posts its work to the main looper, which is drained once here.
        model.launchHomepage(false)
        shadowOf(Looper.getMainLooper()).idle()

        // Two configured homepages make the state a MultiSectionState rather than a
        // PrimarySectionState.
        val state = model.homepageStateFlow.value as MultiSectionState
        assertEquals(0, state.index)
        // Index 0 is the first page. Each item is one homepage's module list, each holding the
        // single VSpacer.
        assertEquals(listOf(1, 1), state.items.map { (it as List<*>).size })
    }

    @Test
    fun selectedProductSharesTheShareHostLink() {
        val model = homeViewModel()
        model.homepageState.value = emptyPrimary()
        // ensureProducts is given one id and returns exactly one product here.
        val product = runBlocking { model.productsService.ensureProducts(1, listOf("wool-coat")) }.single()
        // The state is built by the view model's own mapper, so productUrl is the path the view
        // model will use.
        val state = model.productStateMapper.createProductState(product, false)

        model.setProductState(state)

        assertEquals("https://share.example" + state.productUrl, model.productShareUrl)
    }

    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            // The key store is installed before the backend starts.
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
