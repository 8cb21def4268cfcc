package app.filter2

import android.app.Application
import app.category.CategoryFragment
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: on the main screen a category link opens the category's product
// list, whose toolbar's sort button opens the filter and sort sheet over it; the sheet, injected from
// the activity, shows the category's groups, and a tapped sort order is applied for the category's
// list and closes the sheet.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class FilterSheetFromMainTest {

    @Test
    fun aTappedSortOrderIsAppliedForTheCategory() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "category", payload = "c-outerwear"))
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("category") as? CategoryFragment }
        page.binding.sortButton.performClick()
        val sheet = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("filter") as? FilterDialogFragment }
        val root = AppLaunch.waitFor { sheet.dialog?.window?.decorView }
        AppLaunch.waitFor { ComposeTexts.texts(root).takeIf { "Sort by" in it && "Price low to high" in it } }

        ComposeTexts.click(root, "Price low to high")

        val filters = sheet.getFilterViewModel().repository.getFilterFlow("c-outerwear")
        val chosen = FilterValueId.SortOrderId(KnownSortOrderId.PRICE_LOW_TO_HIGH)
        val sort = AppLaunch.waitFor { filters.value.filterGroups.first().values.map { it.value }.takeIf { chosen in it } }
        assertEquals(listOf(chosen), sort)
        AppLaunch.waitFor { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("filter") == null } }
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
