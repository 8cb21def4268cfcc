/*
 * Wraps a module config, its UI state and a change callback so that one of two module composables
 * can be re-run later with a composer.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.configs.ModuleUiState
import app.modules.ComposableLambdas
import com.dorravex.model.config.ModuleConfig

/** Re-invokes one of two module composables, chosen by [mode]. */
class ModuleConfigComposableLambda(
    private val config: ModuleConfig,
    private val state: ModuleUiState,
    private val onChange: (ModuleConfig) -> Unit,
    private val flags: Int,
    private val mode: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The int argument is ignored, and the captured flags are forwarded with bit 0 set, so 4
     * becomes 5.
     */
    override operator fun invoke(composer: Composer?, int: Int) {
        when (mode) {
            // Mode 0 selects ConfigStateModule, and any other value, negative ones included,
            // selects the variant.
            0 -> ComposableLambdas.ConfigStateModule(
                config = config,
                state = state,
                onChange = onChange,
                composer = composer,
                changed = flags or 1
            )
            else -> ComposableLambdas.ConfigStateModuleVariant(
                config = config,
                state = state,
                onChange = onChange,
                composer = composer,
                changed = flags or 1
            )
        }
    }
}
