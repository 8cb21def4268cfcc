/*
 * Holds a module config, a content callback and flags, and renderModule dispatches on kind to one
 * of three renderers, passing the same arguments each time.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.basket.util.BasketUtils
import app.product.ui.AppUtils
import com.dorravex.model.config.ModuleConfig
import kotlin.jvm.internal.p_2

class ModuleBlockContent(
    val moduleConfig: ModuleConfig,
    val content: (ModuleConfig) -> Unit,
    val changedFlags:Int,
    val kind: Int
) {
    @Composable
    fun renderModule(){
        when(kind) {
            // Every branch sets bit 0 of changedFlags before forwarding, whatever the caller
            // passed.
            0 -> p_2.j0(moduleConfig,
                content,
                changedFlags or 1)
            1 -> BasketUtils.renderSlidingButtonBar(moduleConfig,
                content,
                changedFlags or 1)
            else ->  AppUtils.renderModuleBlock(moduleConfig,
                content,
                changedFlags or 1)
        }
    }
}
