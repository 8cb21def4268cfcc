package app.theme.style

import androidx.compose.runtime.ProvidableCompositionLocal
import com.dorravex.model.config.InfoConfig

/** The store's info config as the screens read it: the local the theme provides it in ([TextStyleLocalHolder.value]). */
@Suppress("UNCHECKED_CAST")
val LocalInfoConfig: ProvidableCompositionLocal<InfoConfig>
    get() = TextStyleLocalHolder.value as ProvidableCompositionLocal<InfoConfig>
