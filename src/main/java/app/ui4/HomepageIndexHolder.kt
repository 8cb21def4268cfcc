package app.ui4

import app.config.VennConfigRepository
import app.product2.VennConfig

/**
 * Holds the selected homepage index. It starts at the configured initial index.
 */
class HomepageIndexHolder(vennConfig: VennConfig) {
    /**
     * Read once when constructed. A non-VennConfigRepository config throws ClassCastException.
     */
    val homepageIndex: sk.c_2 =
        sk.c_2.p((vennConfig as VennConfigRepository).config.initialHomepageIndex)
}
