package app.startscreen

import com.dorravex.model.theme.base.LinkConfig

/**
 * Link handler that ignores the link.
 */
object NoOpLinkHandler : (LinkConfig) -> Unit {
    /**
     * Stateless object, so one shared instance serves every caller safely.
     */
    override fun invoke(config: LinkConfig) {
        // no-op
    }
}
