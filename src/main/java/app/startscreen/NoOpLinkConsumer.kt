package app.startscreen

import com.dorravex.model.theme.base.LinkConfig

/**
 * Link consumer that ignores the link.
 */
object NoOpLinkConsumer : (LinkConfig) -> Unit {
    /**
     * Stateless object; any LinkConfig passed in is dropped without being read.
     */
    override fun invoke(config: LinkConfig) {
        // no-op
    }
}
