/*
 * Renders a product strip inside an animated-visibility content block, picking one of four layouts
 * from kind (zero or any other value) and from whether products is empty. An empty list draws a
 * fixed-size box with a loading indicator. A non-empty list draws a horizontally scrolling
 * ProductGrid of vertical cards. Each branch attaches a pointer-input block that is built once and
 * then reused. Each block gets dragOffset and isVisible, or only isVisible, so a drag on this
 * content can move the offset or hide the content by writing those shared states.
 */
package app.product3

import alignment.Alignments
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.ui.compose3.ComposeRuntime
import app.functional.TriFunction
import app.product.cell3.ProductCellFactory
import app.product.cell3.ProductListener
import app.product2.VennConfig
import box.BoxSupport
import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.story.StoryTheme
import common.Extensions
import config.DefaultVennConfig
import dragging.GridDragInput
import dragging.LoadingDragInput
import grid.ProductGrid
import keyhash.KeyHashSupport
import kotlin.jvm.internal.p_2
import node.NodeSetters
import runtime.Sentinels

/**
 * dragOffset and isVisible are handed to every gesture block built below; kind picks the layout
 * family, and parentChanged only feeds the grid's last flag argument.
 */
class ProductGridContent(
    private val products: List<*>,
    private val theme: StoryTheme,
    private val dragOffset: MutableState<Float>,
    private val isVisible: MutableState<Boolean>,
    private val parentChanged: Int,
    private val presenter: VennConfig,
    private val modifier: Modifier,
    private val actions: ProductCellFactory,
    private val cellCallback: ProductListener,
    private val kind: Int,
) : TriFunction<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * Reads products and kind on every call, so a list that becomes non-empty moves from the
     * loading box to the grid on the next call; a composer that is not a ComposerImpl makes the
     * cast throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(scope: AnimatedVisibilityScope, composer: Composer) {
        // Compared by identity below to tell that no gesture block has been stored yet.
        val empty = Sentinels.empty
        // Kind 0 uses OffsetAnimationLaunch or VisibilityAnimationLaunch; every other value,
        // negatives included, uses LoadingDragInput or GridDragInput.
        when (kind) {
            0 -> {
                // An empty list shows a full-width box 200 dp tall with a loading indicator in
                // place of the grid.
                if (products.isEmpty()) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.l0(1491305540)
                    val boxModifier = Extensions.background(
                        Modifier.height(200f.dp).fillMaxWidth(),
                        theme.backgroundColor
                    )
                    // The key is always Unit, so pointerInput never sees a key change between
                    // calls.
                    val key = Unit
                    composerImpl.l0(511388516)
                    // The non-short-circuit or evaluates g for both states on every call, even
                    // when the first already gives true.
                    val changed = composerImpl.g(dragOffset) or composerImpl.g(isVisible)
                    var block = composerImpl.L()
                    // A new block is built only when changed is true or the stored value is still
                    // the empty sentinel; otherwise the earlier instance is reused.
                    if (changed || block === empty) {
                        block = OffsetAnimationLaunch(dragOffset, isVisible)
                        composerImpl.x0(block)
                    }
                    composerImpl.v(false)
                    // The cast holds because a suspend function type with a PointerInputScope
                    // receiver and one taking it as a parameter are the same type at runtime.
                    val inputModifier = boxModifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
                    val measurePolicy = BoxSupport.rememberPolicy(composerImpl, 733328855, Alignments.contentAlignment, false, composerImpl, -1323940314)
                    val keyHash = ComposeRuntime.compositeKeyHash(composerImpl)
                    val locals = composerImpl.p()
                    val factory = NodeSetters.factory
                    val content = androidx.compose.ui.layout.a_2.o(inputModifier)
                    // If a is not an Applier, invalidApplier is called and a NullPointerException
                    // is thrown, so none of the node steps below run.
                    if (composerImpl.a !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.z0()
                    }
                    Extensions.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                    Extensions.set(composerImpl, locals, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when M is set or the value from L differs from
                    // keyHash.
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        KeyHashSupport.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    // The content comes from inputModifier, so the pointer-input block attached
                    // above covers this box and its indicator.
                    BoxSupport.startContent(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                    // The indicator colour comes from the app theme, so a presenter that is not a
                    // DefaultVennConfig throws ClassCastException here.
                    p_2.F0(
                        androidx.compose.foundation.layout.b.a.a(Modifier, Alignments.indicatorAlignment),
                        (presenter as DefaultVennConfig).appTheme().loadingIndicatorColor.color,
                        composerImpl,
                        0,
                        0
                    )
                    // The empty-list branch for other kinds closes with the same false, true,
                    // false, false, false sequence.
                    composerImpl.v(false)
                    composerImpl.v(true)
                    composerImpl.v(false)
                    composerImpl.v(false)
                    composerImpl.v(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.l0(1491307333)
                    // Cards are always vertical, while the grid is given horizontal orientation
                    // below.
                    val orientation = ProductCardOrientation.VERTICAL
                    // Calculate styles and options once
                    val styles = VennStyles.getStyle((presenter as DefaultVennConfig).styleSource(), ScreenConfigurations.ProductGridCell)
                    val options: ProductCellOptions = p_2.r2(presenter, orientation)
                    val fieldPadding = 4f
                    // Every cell gets a height override of 140, and this override is passed to
                    // ProductGrid along with fieldPadding 4.
                    val overrideSize = CellSizeOverride(height = 140.0F)
                    // Padding comes after background, so the 8 dp above and below stays inside the
                    // coloured area.
                    val gridModifier = Extensions.background(modifier.fillMaxWidth(), theme.backgroundColor)
                        .padding(vertical = 8f.dp)
                    val key = Unit
                    composerImpl.l0(1157296644)
                    // Only isVisible is checked because VisibilityAnimationLaunch holds no
                    // reference to dragOffset, so an offset change does not rebuild it.
                    val changed = composerImpl.g(isVisible)
                    var block = composerImpl.L()
                    if (changed || block === empty) {
                        block = VisibilityAnimationLaunch(isVisible)
                        composerImpl.x0(block)
                    }
                    composerImpl.v(false)
                    // The flag argument shifts parentChanged left by 12 and masks it with
                    // 0x1c00000, which keeps its bits 10 to 12. For example, parentChanged 0x400
                    // gives 0x400000, and or-ing that with 0x90411b0 gives 0x94411b0.
                    ProductGrid.render(
                        gridModifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit),
                        Orientation.Horizontal,
                        orientation,
                        options,
                        0,
                        products,
                        styles,
                        actions,
                        cellCallback,
                        null,
                        overrideSize,
                        presenter,
                        fieldPadding,
                        true,
                        false,
                        null,
                        null,
                        composerImpl,
                        (parentChanged shl 12) and 0x1c00000 or 0x90411b0,
                        3528,
                        115216
                    )
                    composerImpl.v(false)
                }
            }
            else -> {
                // Other kinds cap the box at 300 dp wide instead of making it 200 dp tall.
                if (products.isEmpty()) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.l0(1134639862)
                    val boxModifier = Extensions.background(
                        Modifier.widthIn(max = 300f.dp).fillMaxWidth(),
                        theme.backgroundColor
                    )
                    val key = Unit
                    composerImpl.l0(511388516)
                    val changed = composerImpl.g(dragOffset) or composerImpl.g(isVisible)
                    var block = composerImpl.L()
                    if (changed || block === empty) {
                        // LoadingDragInput gets both states and a null third argument, and it is
                        // rebuilt under the same rule as the kind 0 block.
                        block = LoadingDragInput(dragOffset, isVisible, null)
                        composerImpl.x0(block)
                    }
                    composerImpl.v(false)
                    val inputModifier = boxModifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
                    val measurePolicy = BoxSupport.rememberPolicy(composerImpl, 733328855, Alignments.contentAlignment, false, composerImpl, -1323940314)
                    val keyHash = ComposeRuntime.compositeKeyHash(composerImpl)
                    val locals = composerImpl.p()
                    val factory = NodeSetters.factory
                    val content = androidx.compose.ui.layout.a_2.o(inputModifier)
                    if (composerImpl.a !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.z0()
                    }
                    Extensions.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                    Extensions.set(composerImpl, locals, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        KeyHashSupport.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    BoxSupport.startContent(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                    // No colour is read from the theme here, so this branch never casts presenter.
                    p_2.F0(
                        androidx.compose.foundation.layout.b.a.a(Modifier, Alignments.indicatorAlignment),
                        null,
                        composerImpl,
                        0,
                        2
                    )
                    composerImpl.v(false)
                    composerImpl.v(true)
                    composerImpl.v(false)
                    composerImpl.v(false)
                    composerImpl.v(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.l0(1134641717)
                    val orientation = ProductCardOrientation.VERTICAL
                    // Calculate styles and options once
                    val styles = VennStyles.getStyle((presenter as DefaultVennConfig).styleSource(), ScreenConfigurations.ProductGridCell)
                    val options: ProductCellOptions = p_2.r2(presenter, orientation)
                    val fieldPadding = 4f
                    val overrideSize = CellSizeOverride(height = 140.0F)
                    val gridModifier = Extensions.background(modifier.fillMaxWidth(), theme.backgroundColor)
                        .padding(vertical = 8f.dp)
                    val key = Unit
                    // Unlike the kind 0 grid, this rebuild also depends on dragOffset, since
                    // GridDragInput receives both states.
                    composerImpl.l0(511388516)
                    val changed = composerImpl.g(dragOffset) or composerImpl.g(isVisible)
                    var block = composerImpl.L()
                    if (changed || block === empty) {
                        block = GridDragInput(dragOffset, isVisible, null)
                        composerImpl.x0(block)
                    }
                    composerImpl.v(false)
                    ProductGrid.render(
                        gridModifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit),
                        Orientation.Horizontal,
                        orientation,
                        options,
                        0,
                        products,
                        styles,
                        actions,
                        cellCallback,
                        null,
                        overrideSize,
                        presenter,
                        fieldPadding,
                        true,
                        false,
                        null,
                        null,
                        composerImpl,
                        (parentChanged shl 12) and 0x1c00000 or 0x90411b0,
                        3528,
                        115216
                    )
                    composerImpl.v(false)
                }
            }
        }
    }

    /**
     * Only the scope and the composer are forwarded; all branching comes from the constructor
     * values.
     */
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        renderContent(p1, p2)
    }
}
