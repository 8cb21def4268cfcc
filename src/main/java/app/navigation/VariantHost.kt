package app.navigation

import app.prefs.ScreenOrigin
import com.dorravex.model.config.ModuleConfig

/** Marks the module views that the variant-selector and category modules are hosted in. */
interface VariantHost {
    /**
     * Hands the view the module config it shows and the screen it is on (the product page binds
     * its variant selectors this way). Hosts that are set up otherwise keep this default.
     */
    fun bind(moduleConfig: ModuleConfig, screenOrigin: ScreenOrigin) {}
}
