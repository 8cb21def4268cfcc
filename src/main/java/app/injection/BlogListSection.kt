/*
 * Acts as a one-argument callback whose receiver depends on the variant. For 0 and 1 it fills a
 * LazyListScope, handing each item to BlogCarouselContent. For any other variant it runs one frame
 * of a fling animation. The untyped slots mean different things per variant, and only the
 * animation frame reads position. In that frame, primary holds the last value, secondary the
 * scroll scope, extra the velocity holder and handler the SnapFlingBehavior.
 */
package app.injection

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Content of the blog category list (0) and the favourite brands row (1),
 * or one frame of a snapping fling animation (2).
 */
@Suppress("UNCHECKED_CAST")
class BlogListSection(
    val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val handler: Any?,
    private val position: Int
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?): Unit = when (variant) {
        0, 1 -> LazyContent(receiver as LazyListScope)
        else -> onAnimationFrame(receiver as AnimationScope<Float, AnimationVector1D>)
    }

    fun LazyContent(lazyListScope: LazyListScope): Unit = when (variant) {
        0 -> {
            val categories = primary as List<*>
            // The slots are reordered on purpose: BlogCarouselContent variant 0 expects the style
            // in primary and the category list in secondary.
            val categoryContent = BlogCarouselContent(0, secondary, categories, extra, handler as (Any?) -> Unit)
            lazyListScope.items(count = categories.size) { index ->
                categoryContent.ItemContent(itemIndex = index)
            }
        }
        else -> LazyRowContent(lazyListScope)
    }

    fun LazyRowContent(lazyListScope: LazyListScope) {
        val brands = primary as List<*>
        val onBrandClick = handler as (Any?) -> Unit
        val onFavouriteClick = secondary as (Any?) -> Unit
        val theme = extra as FavouriteBrandsTheme?
        val brandContent = BlogCarouselContent(2, onFavouriteClick, brands, theme, onBrandClick)
        lazyListScope.items(count = brands.size, key = null, contentType = { null }, itemContent = { index ->
            brandContent.ItemContent(itemIndex = index)
        })
        // One extra trailing item follows all brands. It is drawn from the theme, which may be
        // null.
        lazyListScope.item {
            theme.BoxContent()
        }
    }

    fun onAnimationFrame(animationScope: AnimationScope<Float, AnimationVector1D>) {
        val lastValue = primary as Ref.FloatRef
        // The animation reports absolute values, but scrolling needs the change since the last
        // frame. For example, a last value of 120f and a current value of 150f give scrollBy(30f).
        val delta = animationScope.value - lastValue.element
        val scrollScope = secondary as ScrollScope
        val consumed = scrollScope.scrollBy(delta)
        // The value is saved after scrolling so the next delta starts from here. Velocity is
        // written on every frame, so extra holds the last frame's velocity once the animation
        // stops.
        lastValue.element = animationScope.value
        (extra as Ref.FloatRef).element = animationScope.velocity
        val flingBehavior = handler as SnapFlingBehavior
        val currentItem = flingBehavior.layoutInfo.currentItem
        // The animation is cancelled on the first match of three checks. The first is no current
        // item. The second is snapBackIfNeeded returning true; it may scroll through the given
        // lambda. The third is consumed scroll differing from delta by more than 0.5 pixels, for
        // example 30f requested with 10f consumed.
        if (currentItem == null) {
            animationScope.cancelAnimation()
        } else if (flingBehavior.snapBackIfNeeded(animationScope, currentItem, position) { scrollScope.scrollBy(it) }) {
            animationScope.cancelAnimation()
        } else if (abs(delta - consumed) > 0.5f) {
            // stop once the scroll no longer follows the animation
            animationScope.cancelAnimation()
        }
    }
}
