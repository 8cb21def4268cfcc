/*
 * Stores thirteen values captured at construction and, when called with a UiComposer and an Int,
 * forwards them to one of two render functions chosen by kind.
 */
package app.ui.layout

import app.api.ApiResults
import app.compose.UiComposer
import kotlin.jvm.functions.Function3 as TriFunction
import app.ui.graphics.TextStyleHolder
import app.ui.modifier.UiModifier
import kotlin.jvm.internal.Lambda

/**
 * A kind of 0 requires stateHolder to be a ComposeColumnScope, and any other kind requires a
 * CacheManager; a mismatch throws ClassCastException on render, not on construction.
 */
class ContentSlotLambda(
    @JvmField val block: TriFunction<Any?, Any?, Any?, Any?>,
    @JvmField val modifier: UiModifier,
    @JvmField val stateHolder: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val shape: TextStyleHolder,
    @JvmField val elevation: Float,
    @JvmField val backgroundColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val borderColor: Long,
    @JvmField val content: Function2<UiComposer, Int, Unit>,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    /**
     * The Int given to render comes only from changedFlags with its lowest bit set, passed through
     * ApiResults.adjustFlags; the changed argument is not used.
     */
    fun renderContent(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> AccountRepository.render(
                block, modifier, stateHolder as ComposeColumnScope, enabled, shape, elevation,
                backgroundColor, contentColor, borderColor, content, composer,
                ApiResults.adjustFlags(changedFlags or 1), defaultFlags
            )
            else -> ComposeKeyHolder.render(
                block, modifier, stateHolder as CacheManager, enabled, shape, elevation,
                backgroundColor, contentColor, borderColor, content, composer,
                ApiResults.adjustFlags(changedFlags or 1), defaultFlags
            )
        }
    }

    override fun invoke(composer: UiComposer, changed: Int) {
        renderContent(composer, changed)
    }
}
