package app.basket4

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.coroutines.runBlocking
import app.filter.paging.ProductPagesRepository

/** The main screen on its tabs: the splash caches the store config, whose copy here has no onboarding and no start screen. */
object BasketLaunch {

    fun openMainOnTabs(app: MainApplication): MainActivity {
        val intent = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        // The basket and wishlist styles and the gift product are store.json's, set here as well:
        // another test run on this machine may serve its own copy of the store on the port.
        val styles = defaultJson.parseToJsonElement("""{"basketTheme": {"hypatia": {}}, "wishlistTheme": {"hypatia": {}}}""").jsonObject
        val gift = defaultJson.parseToJsonElement("""{"isAvailable": true, "spendingLimit": 150.0, "productId": "canvas-tote", "variationId": "canvas-tote-v1"}""")
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "onBoardNavigation" to JsonNull,
            "giftProduct" to gift,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen" +
                ("wishlist" to JsonPrimitive("hypatia"))),
            "theme" to JsonObject(info.getValue("theme").jsonObject + styles),
        )))
        config.reset()
        val main = AppLaunch.build(MainActivity::class.java, app, intent).setup().get()
        AppLaunch.idle()
        return main
    }

    /** Puts [quantity] of a product's variation in the basket, as its product page does once the product is loaded. */
    fun addToBasket(app: MainApplication, main: MainActivity, productId: String, variationId: String, quantity: Int) {
        val products = (app.provideValue() as AppComponent).productPagesRepositoryProvider.get() as ProductPagesRepository
        val product = runBlocking { products.ensureProducts(null, listOf(productId)) }.single()
        main.basketService.basketRepository.addToBasket(product, variationId, quantity)
        AppLaunch.idle()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(main: MainActivity): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(main.window.decorView)
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes.add(node)
            node.children.forEach(::walk)
        }
        roots.forEach {
            it.measureAndLayoutForTest()
            walk(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        return nodes
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts the activity's Compose screens show, read from their semantics. */
    fun texts(main: MainActivity): List<String> = nodes(main).flatMap { it.texts() }

    /** Taps the control that shows [text]. */
    fun click(main: MainActivity, text: String) {
        val node = nodes(main).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { text in it.texts() }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppLaunch.idle()
    }

    /** Waits until the screens show [text] or stop showing it ([shown] false). */
    fun waitForText(main: MainActivity, text: String, shown: Boolean = true) {
        val deadline = System.currentTimeMillis() + 15_000
        while ((text in texts(main)) != shown && System.currentTimeMillis() < deadline) {
            AppLaunch.idle()
            Thread.sleep(20)
        }
    }
}
