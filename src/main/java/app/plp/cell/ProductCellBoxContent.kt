/*
 * Renders one product cell as a fixed-height constraint layout with a full-width black line after
 * it. The line is aligned in the box scope passed to renderBoxContent. The two public constructors
 * take the same values in a different order, and the order picks the mode. The mode chooses which
 * ProductCellContent constructor is used and which number goes to h3.g_2.t. renderBoxContent
 * obtains a measurer, a layout scope and a Boolean state from the composer. It turns them through
 * rg.d_2.X into a measure policy and a callback, and both are handed to
 * androidx.compose.ui.layout.a_2.a along with the cell content. invoke is the untyped entry point
 * that casts its arguments and forwards them.
 */
package app.plp.cell

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import c2.l0_2
import c3.r_2
import c3.x_2
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import i0.y_2
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.e0_2
import app.worker.c0_2
import app.compose.j_2
import app.compose.m1_2
import app.compose.z_2
import app.functional.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/** Body of a product cell inside its constraints box: the cell's constraint layout and a divider below it. */
class ProductCellBoxContent private constructor(
    val mode: Int,
    val modifier: Modifier,
    val state: ProductState,
    val cellModifier: ProductListener?,
    val options: ProductCellOptions,
    val theme: ProductCellTheme?,
    val key: ScreenOrigin?,
    val onAction: Function1<*, *>,
    val flags: Int,
    val content: Function2<*, *, *>,
) : l_2<Any?, Any?, Any?, Any?> {

    /**
     * Puts content last and selects mode 1. Both public constructors have the same parameter types
     * apart from where content sits, so moving content to another position changes the mode that
     * is built rather than failing to compile.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        cellModifier: ProductListener?,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        key: ScreenOrigin?,
        onAction: Function1<*, *>,
        flags: Int,
        content: Function2<*, *, *>,
    ) : this(1, modifier, state, cellModifier, options, theme, key, onAction, flags, content)

    /**
     * Puts content before onAction and flags and selects mode 0. In that mode the cell content
     * places every loyalty badge in a single row.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        cellModifier: ProductListener?,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        key: ScreenOrigin?,
        content: Function2<*, *, *>,
        onAction: Function1<*, *>,
        flags: Int,
    ) : this(0, modifier, state, cellModifier, options, theme, key, onAction, flags, content)

    /**
     * Both branches run the same steps in the same order, and they differ only in the number
     * passed to h3.g_2.t (18 or 22) and in which ProductCellContent constructor is called. The
     * composer steps (l0, L, x0, v) come in matched pairs, so adding or removing one in a single
     * branch breaks the pairing with the later v(false) calls.
     */
    fun renderBoxContent(scope: y_2, composer: j_2, changed: Int) {
        val dividerAlignment = rm.b.n
        val modifierCompanion = Modifier
        val empty = Composer.Empty
        val contentAlignment = rm.b.v
        when (mode) {
            0 -> {
                // The early return is reached only when the masked flags equal 18. For example,
                // changed = 0 with g(scope) false gives 2, and 2 and 0x5b is 2, so the cell is
                // rendered. Changed = 18 has nonzero 0xe bits, so it stays 18 and then depends on
                // I().
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The width comes from scope.b() in dp, and it is placed at contentAlignment in
                // the box scope. The height is fixed at 150 dp, and 8 dp of vertical padding sits
                // inside that height.
                val layoutModifier = scope.a(modifier.width(scope.b().dp), contentAlignment).height(150f.dp)
                    .padding(vertical = 8f.dp)
                val composerImpl = composer as z_2
                // Each of the measurer, the layout scope and the remeasure state is newly built
                // only when the slot value is Composer.Empty. Otherwise the value returned is cast
                // and used, so the same instances are passed to rg.d_2.X on later calls.
                val measurerSlot = d0.LayoutGroupSteps.rememberedInGroups(composerImpl, -270267587, -3687241)
                val measurerValue = if (measurerSlot === empty) c0_2.h(composerImpl) else measurerSlot
                composerImpl.v(false)
                val measurer = measurerValue as x_2
                composerImpl.l0(-3687241)
                val scopeSlot = composerImpl.L()
                val scopeValue = if (scopeSlot === empty) c0_2.g(composerImpl) else scopeSlot
                composerImpl.v(false)
                val layoutScope = scopeValue as r_2
                composerImpl.l0(-3687241)
                var remeasureState = composerImpl.L()
                if (remeasureState === empty) {
                    remeasureState = p_2.k2(false)
                    composerImpl.x0(remeasureState)
                }
                composerImpl.v(false)
                // The pair's second element is the callback that ProductCellContent receives as
                // onReset. It is invoked only when layoutScope.b differs after the content has
                // run.
                val pair = rg.d_2.X(layoutScope, remeasureState as m1_2<Boolean>, measurer, composerImpl)
                val measurePolicy = pair.first as l0_2
                val onHelpersChanged = pair.second as Function0<*>
                // composableLambda wraps the content under a fixed key with tracking enabled. The
                // measure policy from the pair goes to the same call, so the content and the
                // policy share one layout scope.
                androidx.compose.ui.layout.a_2.a(
                    h3.g_2.t(measurer, 18, layoutModifier, false),
                    composableLambda(
                        composerImpl, -819894182,
                        true,
                        ProductCellContent(
                            layoutScope, onHelpersChanged, state, cellModifier, options, theme, key, content, onAction,
                            flags, composerImpl
                        )
                    ),
                    measurePolicy, composerImpl, 48, 0
                )
                composerImpl.v(false)
                // This is emitted after the layout call and its closing v(false), so it follows
                // the cell's layout in the box scope. It is aligned with dividerAlignment rather
                // than with the cell's contentAlignment.
                e0_2.k(
                    scope.a(modifierCompanion.fillMaxWidth(1.0f), dividerAlignment),
                    Color.Black.value.toLong(), 0.0f, 0.0f, composerImpl, 48, 12
                )
                return
            }
            else -> {
                // This uses the same flag check as mode 0. Changed = 0x12 with I() true returns
                // before anything is laid out, while any other value of the masked bits falls
                // through and renders.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val layoutModifier = scope.a(modifier.width(scope.b().dp), contentAlignment).height(150f.dp)
                    .padding(vertical = 8f.dp)
                val composerImpl = composer as z_2
                val measurerSlot = d0.LayoutGroupSteps.rememberedInGroups(composerImpl, -270267587, -3687241)
                val measurerValue = if (measurerSlot === empty) c0_2.h(composerImpl) else measurerSlot
                composerImpl.v(false)
                val measurer = measurerValue as x_2
                composerImpl.l0(-3687241)
                val scopeSlot = composerImpl.L()
                val scopeValue = if (scopeSlot === empty) c0_2.g(composerImpl) else scopeSlot
                composerImpl.v(false)
                val layoutScope = scopeValue as r_2
                composerImpl.l0(-3687241)
                var remeasureState = composerImpl.L()
                if (remeasureState === empty) {
                    remeasureState = p_2.k2(false)
                    composerImpl.x0(remeasureState)
                }
                composerImpl.v(false)
                val pair = rg.d_2.X(layoutScope, remeasureState as m1_2<Boolean>, measurer, composerImpl)
                val measurePolicy = pair.first as l0_2
                val onHelpersChanged = pair.second as Function0<*>
                // Here onAction and flags come before content, which selects ProductCellContent
                // mode 1, so each loyalty badge gets its own row.
                androidx.compose.ui.layout.a_2.a(
                    h3.g_2.t(measurer, 22, layoutModifier, false),
                    composableLambda(
                        composerImpl, -819894182,
                        true,
                        ProductCellContent(
                            layoutScope, onHelpersChanged, state, cellModifier, options, theme, key, onAction, flags,
                            content, composerImpl
                        )
                    ),
                    measurePolicy, composerImpl, 48, 0
                )
                composerImpl.v(false)
                e0_2.k(
                    scope.a(modifierCompanion.fillMaxWidth(1.0f), dividerAlignment),
                    Color.Black.value.toLong(), 0.0f, 0.0f, composerImpl, 48, 12
                )
                return
            }
        }
    }

    /**
     * Casts fail with a ClassCastException if the scope, composer or changed value has another
     * type. Changed may be any Number and is truncated to Int.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        renderBoxContent(scope as y_2, composer as j_2, (changed as Number).toInt())
        return Unit
    }
}
