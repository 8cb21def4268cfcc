/*
 * Wraps a module config, a string-keyed map and a map change callback so that one of four
 * composables can be re-run later with a composer. invoke picks the target by mode, and every
 * target receives the same four captured values plus the current composer. The flags value is
 * forwarded with bit 0 set.
 */
package app.ui.components
import y0.*

import androidx.compose.runtime.Composer
import app.product.ui.AppUtils
import app.modules.ComposableLambdas
import injection.ViewUtils
import com.dorravex.model.config.ModuleConfig

/** Re-invokes one of four module composables, chosen by [mode]. */
class ModuleMapComposableLambda(
    private val config: ModuleConfig,
    private val map: Map<String, Any>,
    private val onChange: (Map<String, Any>) -> Unit,
    private val flags: Int,
    private val mode: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The int parameter of invoke is never used; each branch forwards flags or 1, so flags 2
     * becomes 3.
     */
    override operator fun invoke(composer: Composer?, int: Int) {
        // Modes 0, 1 and 2 each have their own target. Every other value, including negatives and
        // anything above 2, falls through to ConfigMapModule.
        when (this.mode) {
            0 -> kotlin.jvm.internal.p_2.e0(
                config = this.config,
                map = this.map,
                onChange = this.onChange,
                composer = composer,
                changed = this.flags or 1
            )
            1 -> ViewUtils.ConfigMapView(
                config = this.config,
                map = this.map,
                onChange = this.onChange,
                composer = composer,
                changed = this.flags or 1
            )
            2 -> AppUtils.CategoryGrid(
                config = this.config,
                map = this.map,
                onChange = this.onChange,
                composer = composer,
                changed = this.flags or 1
            )
            else -> ComposableLambdas.ConfigMapModule(
                config = this.config,
                map = this.map,
                onChange = this.onChange,
                composer = composer,
                changed = this.flags or 1
            )
        }
    }
}
