/*
 * Pairs an image URL with an optional link configuration, which may be null.
 */
package app.home.start

import com.dorravex.model.theme.base.LinkConfig

data class StartFragmentReadyStateItem(
    val imageUrl: String,
    val linkConfig: LinkConfig?
)
