package app.outfit

import android.app.Application
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.ImageConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The media gallery from the program's start: the router's gallery call opens the sheet over
// the main screen, injected from the activity, with the media it was handed.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class GalleryFromMainTest {

    @Test
    fun theGalleryOpensOverTheMainScreen() {
        val main = ShoppingLaunch.openMain()
        val media = GalleryMediaList(imageConfigs = listOf(ImageConfig(url = "http://localhost:8787/images/1.png")))
        main.router.showMediaGallery("wool-coat", 0, media)
        val gallery = AppLaunch.waitFor {
            main.supportFragmentManager.findFragmentByTag("gallery") as? GalleryDialogFragment
        }
        AppLaunch.waitFor { gallery.dialog?.takeIf { it.isShowing } }
        assertEquals(media, gallery.galleryImages)
        // Injected on attach by its Hilt base (a lateinit read throws when it was not).
        assertEquals(true, gallery.vennConfig != null)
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
