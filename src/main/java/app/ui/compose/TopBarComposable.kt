/*
 * A three-argument lambda whose kind selects either a top bar body (kind 1) or a Modifier builder
 * (every other kind). Kind 0 chains a remembered interaction source and the current indication
 * with a String, an i2.g_2 and a Function0 through androidx.compose.foundation.a_2.h. Other kinds
 * remember a coroutine scope and two state-keyed lambdas, then chain onGloballyPositioned, an
 * input modifier keyed on Unit and graphicsLayer. Each branch must close with v(false) every group
 * it opens with l0.
 */
package app.ui.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.jvm.internal.Lambda
import y0.*

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer

/**
 * first, second and third change type with kind. Kind 0 reads a String, an i2.g_2 and a Function0.
 * Kind 1 reads a Boolean?, a NavigationBarTheme? and an ir.d_2. Other kinds read a b00.n_2, a
 * Function2 and a Function0.
 */
@Suppress("UNCHECKED_CAST")
class TopBarComposable(
    val enabled: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda(3), Function3 {

    /**
     * Stores state in first, block in second and onClick in third under kind 2, the layout that
     * composeModifier's else branch casts to.
     */
    constructor(state: b00.n_2, onClick: Function0<*>, enabled: Boolean, block: Function2<*, *, *>) :
        this(enabled, state, block, onClick, 2)

    fun composeModifier(modifier: Modifier, composer: y0.j_2): Modifier {
        val empty = Composer.Empty
        val base = Modifier
        when (kind) {
            0 -> {
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-756081143)
                val indication = composerImpl.m(l1_2.a) as i1_2
                composerImpl.l0(-492369756)
                val remembered = composerImpl.L()
                // When the slot read by L() holds Composer.Empty, x7.c0_2.i supplies the
                // interaction source; otherwise the cached one is reused.
                val interactionSource = if (remembered === empty) x7.c0_2.i(composerImpl) else remembered
                composerImpl.v(false)

                val originalScrollComponent =
                    androidx.compose.foundation.a_2.h(
                        base,
                        interactionSource as h0.m_2,
                        indication,
                        enabled,
                        first as String,
                        second as i2.g_2,
                        third as Function0<*>
                    )
                // Closes the group opened by l0(-756081143); the inner group opened by
                // l0(-492369756) was closed just after the remember.
                composerImpl.v(false)
                return originalScrollComponent
            }

            else -> {
                val composerImpl = composer as y0.z_2
                composerImpl.l0(253113158)
                val remembered = d0.LayoutGroupSteps.rememberedInGroups(composerImpl, 773894976, -492369756)
                // The scope holder is reused while the slot is filled, so the input handler below
                // gets the same coroutineScope across recompositions.
                val scopeHolder = if (remembered === empty) d0.LayoutGroupSteps.rememberScopeHolder(mt.EffectCalls.compositionScope(EmptyCoroutineContext, composerImpl), composerImpl) else remembered
                composerImpl.v(false)
                val coroutineScope = (scopeHolder as y0.CompositionScopedCoroutineScopeCanceller).coroutineScope
                composerImpl.v(false)

                val state = first as b00.n_2
                composerImpl.l0(1157296644)
                val stateChanged = composerImpl.g(state)
                var onPositioned = composerImpl.L()
                // onPositioned is rebuilt with b00.r_2(state, 1) only when g reports a changed
                // state or the slot is empty. layerBlock below follows the same rule with variant
                // 2.
                if (stateChanged || onPositioned === empty) {
                    onPositioned = b00.r_2(state, 1)
                    composerImpl.x0(onPositioned)
                }
                composerImpl.v(false)

                // The input block takes onClick, enabled, state, the scope and the Function2; Unit
                // as its key means the key never changes.
                val inputModifier = z1.j0_2.a(
                    base.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit),
                    Unit,
                    b00.w_2(third as Function0<*>, enabled, state, coroutineScope, second as Function2<*, *, *>, null)
                )

                composerImpl.l0(1157296644)
                val stateChangedAgain = composerImpl.g(state)
                var layerBlock = composerImpl.L()
                if (stateChangedAgain || layerBlock === empty) {
                    layerBlock = b00.r_2(state, 2)
                    composerImpl.x0(layerBlock)
                }
                composerImpl.v(false)

                // graphicsLayer is added last, after the positioning and input modifiers.
                val rotoBoxTransformer = inputModifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                composerImpl.v(false)
                return rotoBoxTransformer
            }
        }
    }


    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Kind 1 ignores p1 and always returns Unit.
            1 -> topBar(p2 as y0.j_2, (p3 as Number).toInt())
            else -> composeModifier(p1 as Modifier, p2 as y0.j_2)
        }
    }

    private fun topBar(j: y0.j_2, i: Int): Unit {
        // For example, i = 16 gives (16 and 0x51) = 16 and reaches the I() check, while i = 17
        // gives 17 and never does. t0.i2_2.a runs only when enabled is true, first equals true and
        // the theme's leading options are null.
        if ((i and 0x51) == 16 && (j as y0.z_2).I()) {
            j.e0()
        } else if (enabled && (first as Boolean?) == true) {
            val navigationBar = second as NavigationBarTheme?

            val leadingItems = navigationBar?.options?.leading

            if (leadingItems == null) {
                t0.i2_2.a(
                    fp.n_2(third as ir.d_2, 1),
                    null,
                    false, null, fp.d0_2.b,
                    j, 0x6000, 0xe
                )
            }
        }
    }
}
