/*
 * Runs the app to its tabs, adds one unit of a variation, opens the basket tab and takes the line
 * from the basket view model's state. It then calls the picker launcher directly with that line.
 * The picker's NumberPicker is set to 3 and Done is clicked. The repository must then hold a
 * single line whose quantity is the earlier 1 plus the 3 picked, and the dialog must be gone.
 */
package app.navigation

import android.app.Application
import android.widget.NumberPicker
import android.widget.TextView
import app.basket4.BasketFragment
import app.basket4.BasketLaunch
import app.product.cell5.ProductSheetLauncher
import app.ui.binding.numberPicker
import app.ui.binding.tvDone
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a basket line's quantity picker (the cell's picker launcher),
// opened with no callback of its own, adds the picked quantity of the line's variation to the basket
// when Done is tapped, and closes.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class QuantityPickerFromBasketTest {

    @Test
    fun donePutsThePickedQuantityInTheBasket() {
        val app = AppLaunch.startApp()
        val main = BasketLaunch.openMainOnTabs(app)
        BasketLaunch.addToBasket(app, main, "linen-shirt", "linen-shirt-v1", 1)
        main.findViewById<android.view.View>(R.id.navigation_three).performClick()
        AppLaunch.idle()
        val basket = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("basket") as BasketFragment? }
        // The basket loads asynchronously, so the wait lasts until the state holds the line for
        // this product.
        val line = AppLaunch.waitFor { basket.viewModel.basketState.value.items.firstOrNull { it.id == "linen-shirt" } }

        ProductSheetLauncher(main, line, 0).invoke()
        AppLaunch.idle()
        val picker = AppLaunch.waitFor { main.supportFragmentManager.fragments.filterIsInstance<QuantityPickerDialog>().firstOrNull() }
        (picker.binding.numberPicker as NumberPicker).value = 3
        (picker.binding.tvDone as TextView).performClick()
        AppLaunch.idle()

        val lines = main.basketService.basketRepository.getBasketItems().filter { it.productId == "linen-shirt" }
        // Worked numbers: 1 added before plus 3 picked gives 4 on one line, so the picker adds to
        // the existing quantity instead of replacing it or making a second line.
        assertEquals(listOf("linen-shirt-v1" to 4), lines.map { it.variationId to it.quantity })
        // Unit.takeIf turns the check into a non-null value only once no picker fragment remains.
        AppLaunch.waitFor { Unit.takeIf { main.supportFragmentManager.fragments.none { it is QuantityPickerDialog } } }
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
