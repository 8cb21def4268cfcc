package ui.product.cell

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.category2.ShoppingLaunch
import app.pdp.ProductDetailFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.dorravex.ui.product.card.legacy.ProductCellView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The product cell's click from the program's start: a category link's product grid draws its
// products in cells, and a click on a cell (its ProductCellClickListener) opens the product page.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ProductCellClickTest {

    @Test
    fun aClickOnACategoryGridCellOpensItsProduct() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "category", payload = "c-new"))
        val cell = AppLaunch.waitFor { cells(main.window.decorView).firstOrNull { runCatching { it.product.id }.getOrNull() == "wool-coat" } }
        // The store has quick add off, so the cell shows no quick-add control.
        assertEquals(View.GONE, cell.findViewById<View>(R.id.quickAddButton).visibility)
        (0 until cell.childCount).map { cell.getChildAt(it) }.first { it is ConstraintLayout }.performClick()
        AppLaunch.idle()

        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("product") as? ProductDetailFragment }
        assertEquals("wool-coat", page.requireArguments().getString("productId"))
    }

    private fun cells(view: View): List<ProductCellView> = when (view) {
        is ProductCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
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
