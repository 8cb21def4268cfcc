package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.bloglist.BlogListFragment
import app.category2.ShoppingLaunch
import app.product.variations.VariationSelectorFragment
import app.storefront.web.BlogPostFragment
import com.dorravex.android.application.MainApplication
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import contact.ContactTrayFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The app's own links from the program's start, each to the screen that the same kind of configured
// link opens: the router hands them to the main screen, which opens them (the article and
// blog category, the bookings, the contact tray); the variationSelectorTray link.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class LinkScreensTest {

    /**
     * The default startApp() is evaluated only when no app is passed.
     */
    private fun open(link: String, app: MainApplication = AppLaunch.startApp()) = AppLaunch.openMain(app, Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()

    @Test
    fun theBlogAndAppointmentLinksOpenTheirScreens() {
        val app = AppLaunch.startApp()
        // an article by its handle, and by its blog's and its own or its own alone (the splash loads the post first)
        for (link in listOf("kaiia://blogs/layering", "kaiia://article/style-notes/layering", "kaiia://article/layering")) {
            // Each link opens a new MainActivity on the same app.
            val main = open(link, app)
            // waitFor returns only a non-null value. If the fragment never appears, the !! at its
            // 15 s deadline fails the test.
            val post = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("blogPost") as? BlogPostFragment }
            val page = post.requireView().findViewById<WebView>(R.id.webView)
            // The link is the assertion's message, so a failure names the link. All three link
            // forms must load the same proxy URL.
            assertEquals(link, "https://api.dorravex.com/blog-proxy/kaiia/style-notes/layering", AppLaunch.waitFor { shadowOf(page).lastLoadedUrl })
            // A link off the store opens in the browser and takes the loading cover and title away.
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, offStoreLink)
            // The off-store URL must leave as a started activity carrying that URL.
            assertEquals("https://example.org/news", shadowOf(main).nextStartedActivity.dataString)
            assertEquals(View.GONE, post.requireView().findViewById<View>(R.id.loadingHider).visibility)
            // After the off-store tap the title must no longer be the loading text.
            assertNotEquals(post.getString(R.string.loading), post.requireView().findViewById<TextView>(R.id.titleTextView).text.toString())
        }

        val blogCategory = open("kaiia://blogCategory/news", app).supportFragmentManager
        // The last path segment of the link, "news", reaches BlogListFragment as its
        // BLOG_CATEGORY_TAG argument.
        assertEquals("news", AppLaunch.waitFor { blogCategory.findFragmentByTag("blogList") as? BlogListFragment }.requireArguments().getString("BLOG_CATEGORY_TAG"))

        // The appointment link starts BookingActivity, not a fragment in the main screen.
        val booking = shadowOf(open("kaiia://appointment", app)).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, booking.component!!.className)
    }

    // The contact tray lists the store's contact links; a row's tap dials or writes.
    @Test
    fun theContactTrayDialsAndWrites() {
        val main = open("kaiia://contactTray")
        // The tray is found by its type among the fragments, not by a tag.
        val tray = AppLaunch.waitFor { main.supportFragmentManager.fragments.firstOrNull { it is ContactTrayFragment } as? ContactTrayFragment }
        // The sheet's texts are composed after the dialog exists, so this waits for "Call us" to
        // appear in the dialog window.
        val sheet = AppLaunch.waitFor { tray.dialog?.window?.decorView?.takeIf { "Call us" in ComposeTexts.texts(it) } }
        // ComposeTexts returns texts in drawing order, so this fixes both which rows appear and
        // their order.
        assertEquals(listOf("Contact us", "Call us", "Email us"), ComposeTexts.texts(sheet))
        ComposeTexts.click(sheet, "Call us")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+442071234500", dial.action to dial.dataString)

        main.buttonLinker.open(main, LinkConfig(type = "contactTray"))
        // The !== check skips the first tray, so this waits for the new instance opened through
        // buttonLinker.
        val again = AppLaunch.waitFor { main.supportFragmentManager.fragments.firstOrNull { it is ContactTrayFragment && it !== tray } as? ContactTrayFragment }
        ComposeTexts.click(AppLaunch.waitFor { again.dialog?.window?.decorView?.takeIf { "Email us" in ComposeTexts.texts(it) } }, "Email us")
        val email = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:hello@kaiia.example", email.action to email.dataString)
    }

    @Test
    fun theVariationSelectorTrayLinkOpensTheTrayForItsProduct() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "variationSelectorTray", payload = "wool-coat"))
        val tray = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorFragment }
        // productState is filled asynchronously by the tray's view model, so this polls until it
        // is non-null.
        val state = AppLaunch.waitFor { tray.viewModel.stateFlow.value.takeIf { it.productState != null } }
        assertEquals("wool-coat", state.productState?.id)
        // Comparing with true makes a missing dialog fail as well as a hidden one.
        assertEquals(true, tray.dialog?.isShowing)
    }

    /**
     * A request for the main frame with a gesture, as a tap on a link inside the page would make.
     */
    private val offStoreLink = object : WebResourceRequest {
        override fun getUrl() = Uri.parse("https://example.org/news")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = HashMap()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
