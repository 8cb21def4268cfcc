package app.brands.list

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.widget.TextItem
import com.dorravex.android.ui.AppLaunch
import com.dorravex.model.theme.base.LinkConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: on the main screen the brands link opens the brands screen,
// which loads the store's brand menu from the backend: one tab per brand group, each listing its
// brands by name under a section per first letter.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BrandsV2FragmentTest {

    @Test
    fun theBrandsLinkShowsTheBrandGroupsWithTheirBrands() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.openMain(app).get()

        main.buttonLinker.open(main, LinkConfig(type = "brands"))
        val brands = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("brands") as BrandsV2Fragment? }
        val tabs = brands.binding.fragmentBrandsTabs
        AppLaunch.waitFor { tabs.getTabAt(1) }

        assertEquals(listOf("Women", "Men"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val women = brands.binding.fragmentBrandsViewPager.findViewWithTag<RecyclerView>("Women")
        val rows = (women.adapter as BrandsListAdapter).items
        assertEquals(listOf("A", "Aurora", "B", "Bergen", "L", "Linden"),
            rows.map { if (it is SectionItem) it.text else (it as ItemRow).state.name })
        // The fast scroller indexes the page shown, not the neighbour page the pager built after it.
        assertEquals(listOf("A", "B", "L"), brands.binding.fastScrollerView.itemIndicators.map { (it.first as TextItem).text })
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
