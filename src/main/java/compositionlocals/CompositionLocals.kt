package compositionlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig

/** The app's theme config as the basket screen reads it ([app.theme.LocalThemeConfig]). */
val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig>
    get() = app.theme.LocalThemeConfig

/** The store's info config as the basket screen reads it ([app.theme.style.LocalInfoConfig]). */
val LocalInfoConfig: ProvidableCompositionLocal<InfoConfig>
    get() = app.theme.style.LocalInfoConfig

/** The signed-in customer the basket screen shows (loyalty points, login prompt); null for a guest. */
val LocalCustomer: ProvidableCompositionLocal<Customer?> = staticCompositionLocalOf { null }
