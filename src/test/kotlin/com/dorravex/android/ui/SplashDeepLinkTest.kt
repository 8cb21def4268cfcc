package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.navigation.ScreenId
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the launcher's splash, started with a product link on the
// store's host, loads the config, routes the link (SplashDeepLinkCoroutine) and hands over to
// MainActivity with the product screen to open on launch.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SplashDeepLinkTest {

    @Test
    fun aProductLinkOpensTheMainScreenOnTheProduct() {
        val app = AppLaunch.startApp()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/products/wool-coat?utm_campaign=winter"))
        val main = AppLaunch.splashToMain(app, link)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(ScreenId.Product, main.getSerializableExtra("DEEP_LINK_TYPE"))
        assertEquals("wool-coat", main.getStringExtra("DEEP_LINK_EXTRA"))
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
