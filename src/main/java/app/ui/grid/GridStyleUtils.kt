package app.ui.grid

import app.product2.AppConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

/** The grid styles the compiled grid lambdas look the cell themes up by. */
object GridStyleUtils {
    /** The style [config] (the app's config, as the title-style local provides it) sets for product grid cells; Hypatia when it sets none. */
    fun productGridStyles(config: Any?): VennStyles =
        (config as AppConfig).getInfoConfig().screenConfigurations[ScreenConfigurations.ProductGridCell] ?: VennStyles.Hypatia
}
