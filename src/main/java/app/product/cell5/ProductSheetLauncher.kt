/*
 * Opens a quantity picker for one product when invoked as a no-argument action. It resolves a
 * fragment activity from the stored context, takes its support fragment manager and shows a fresh
 * QuantityPickerDialog built from the product state. caseIndex only selects a branch of the
 * switches in invoke and show, and every branch does the same work, so any index yields the same
 * dialog.
 */
package app.product.cell5

import android.content.Context
import com.dorravex.model.shared.product.ProductState
import app.navigation.QuantityPickerDialog
import productui.findFragmentActivity

class ProductSheetLauncher(
    val context: Context,
    val productState: ProductState,
    val caseIndex: Int
) : Function0<Unit> {
    
    /**
     * Every branch calls show, so caseIndex has no effect on the result, whether it is 0, 7 or out
     * of range.
     */
    override fun invoke() {
        when(caseIndex) {
            0 -> show()
            1 -> show()
            2 -> show()
            3 -> show()
            4 -> show()
            5 -> show()
            6 -> show()
            7 -> show()
            else -> show()
        }
    }
    
    /**
     * If findFragmentActivity returns null for the context, the ?. chain stops, no dialog is shown
     * and no error is raised.
     */
    fun show() {
        val state = productState
        val index = caseIndex
        val ctx = context
        
        // Each call builds a new dialog instance and does not look for one already on screen, so
        // repeated invocations each show their own dialog.
        when(index) {
            0 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    // The arguments are the same in every branch (the product alone), and the dialog
                    // is shown with a null tag.
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            1 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            2 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            3 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            4 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            5 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            6 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            7 -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
            else -> {
                findFragmentActivity(ctx)?.supportFragmentManager?.let {
                    QuantityPickerDialog(productState = state).show(it, null)
                }
            }
        }
    }
}
