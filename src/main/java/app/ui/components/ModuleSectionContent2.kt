/*
 * Bundles a module's config, attributes, data source, state, action handler, three ModuleConfig
 * callbacks and composable content so that renderContent can hand them on unchanged. Kind 0
 * renders through renderProductBasketSection and every other kind through renderModuleSection.
 * Both receive the arguments in the same order.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.actions.ActionHandler
import app.data.DataSource
import app.state.StateHolder
import app.product.ui.AppUtils
import com.dorravex.model.config.ModuleConfig

class ModuleSectionContent2(
    val moduleConfig: ModuleConfig,
    val attributes: Map<String, Any>,
    val dataSource: DataSource,
    val state: StateHolder,
    val actions: ActionHandler,
    val onSelect: (ModuleConfig) -> Unit,
    val onChange: (ModuleConfig) -> Unit,
    val onDismiss: (ModuleConfig) -> Unit,
    val content: @Composable () -> Unit,
    val changedFlags:Int,
    val kind: Int
) {
    @Composable
    fun renderContent(){
        when(kind) {
            // Argument order matters here: onSelect, onChange and onDismiss share one type, so
            // swapping them would still compile. changedFlags gets bit 0 set before it is passed
            // on.
            0 ->
                AppUtils.renderProductBasketSection(  moduleConfig,
                    attributes,
                    dataSource,
                    state,
                    actions,
                    onSelect,
                    onChange,
                    onDismiss,
                    content,
                    changedFlags or 1)
            else -> AppUtils.renderModuleSection(
                moduleConfig,
                attributes,
                dataSource,
                state,
                actions,
                onSelect,
                onChange,
                onDismiss,
                content,
                changedFlags or 1
            )
        }
    }
}
