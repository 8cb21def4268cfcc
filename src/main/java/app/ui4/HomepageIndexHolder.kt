package app.ui4

import app.config.VennConfigRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import app.product2.VennConfig

/**
 * Holds the selected homepage index. It starts at the configured initial index.
 */
class HomepageIndexHolder(vennConfig: VennConfig) {
    /**
     * Read once when constructed. A non-VennConfigRepository config throws ClassCastException.
     */
    val homepageIndex: BehaviorRelay<Int> =
        BehaviorRelay.createDefault((vennConfig as VennConfigRepository).config.initialHomepageIndex)

    /** The link handler's name for the selected homepage index. */
    val selectedPage: BehaviorRelay<Int>
        get() = homepageIndex
}
