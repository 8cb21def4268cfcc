/*
 * Shared LinkConfig callback that ignores each value passed to it.
 */
package app.productlist

import com.dorravex.model.theme.base.LinkConfig

object NoOpLinkConfigHandler : (LinkConfig) -> Unit {
    override fun invoke(config: LinkConfig) = Unit
}
