package app.theme.style

import androidx.compose.runtime.ProvidableCompositionLocal
import app.product2.VennConfig

/** The store's config as the screens read it: the local the theme provides it in ([TitleStyleHolder.titleStyle]). */
@Suppress("UNCHECKED_CAST")
val LocalVennConfig: ProvidableCompositionLocal<VennConfig>
    get() = TitleStyleHolder.titleStyle as ProvidableCompositionLocal<VennConfig>
