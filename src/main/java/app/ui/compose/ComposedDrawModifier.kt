/*
 * Composes a modifier around a remembered Offset state, which starts at Offset.UNSPECIFIED,
 * together with two derived offset states and one shared flow. It launches an effect keyed on the
 * view, density, threshold and orientation, then chains size-change, draw and semantics modifiers
 * onto the incoming modifier. Each remembered slot is created once through the rememberedValue and
 * updateRememberedValue pattern, and the effect, the draw callback and the semantics callback read
 * those same objects.
 */
package app.ui.compose

import android.view.View
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntSize
import callbacks.DrawCallback
import callbacks.SemanticsCallback
import channels.OverflowStrategy
import effects.Effects
import flows.SharedFlows
import app.functional.TriFunction
import geometry.Offset
import kotlin.jvm.internal.Lambda
import lazylayout.OffsetLambda
import modifier.Modifier
import app.compose.Composer
import runtime.ComposerDefaults
import app.compose.ComposerImpl
import app.compose.MutableState
import runtime.State
import runtime.TraceKey
import semantics.SemanticsModifiers
import sentinels.EmptyValues
import unit.Density

/**
 * Body of a composed modifier: remembers offset state, launches an effect keyed on its
 * settings and adds positioning, draw and semantics modifiers.
 */
class ComposedDrawModifier(
    lengthProvider: OffsetLambda,
    positionProvider: Function1<*, *>,
    threshold: Float,
    velocityProvider: Function1<*, *>,
    flingState: FlingState,
    orientation: Orientation
) : Lambda<Any?>(3), TriFunction {
    /**
     * These fields keep the constructor arguments so that every invoke reads them again.
     */
    @JvmField val lengthProvider: Function1<*, *> = lengthProvider
    @JvmField val positionProvider: Function1<*, *> = positionProvider
    @JvmField val threshold: Float = threshold
    @JvmField val velocityProvider: Function1<*, *> = velocityProvider
    @JvmField val flingState: FlingState = flingState
    @JvmField val orientation: Orientation = orientation

    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o as Modifier
        val composer = o2 as Composer
        (o3 as Number).toInt()
        val composerImpl = composer as ComposerImpl
        // Each startGroup must be matched by an endGroup(false); the last endGroup closes this
        // outer group.
        composerImpl.startGroup(-454877003)
        val traceKey: TraceKey = ComposerDefaults.traceKey
        val view = composerImpl.consume(LocalView) as View
        val density = composerImpl.consume(androidx.compose.ui.platform.d1_2.e) as Density
        composerImpl.startGroup(-492369756)
        var positionSlot = composerImpl.rememberedValue()
        val empty: io.sentry.hints.i_2 = EmptyValues.empty
        // On first composition the slot holds the EmptyValues.empty sentinel, so the state is
        // created and stored; later recompositions reuse the stored state.
        if (positionSlot === empty) {
            val unspecified = Offset.UNSPECIFIED
            positionSlot = kotlin.jvm.internal.p_2.k2(Offset(unspecified))
            composerImpl.updateRememberedValue(positionSlot)
        }
        composerImpl.endGroup(false)
        val positionState = positionSlot as MutableState<Any?>
        val lengthState = kotlin.jvm.internal.p_2.v2(this.lengthProvider, composerImpl)
        val positionProviderState = kotlin.jvm.internal.p_2.v2(positionProvider, composerImpl)
        val threshold = this.threshold
        val thresholdState = kotlin.jvm.internal.p_2.v2(threshold, composerImpl)
        val velocityState = kotlin.jvm.internal.p_2.v2(velocityProvider, composerImpl)
        composerImpl.startGroup(-492369756)
        var derivedSlot = composerImpl.rememberedValue()
        if (derivedSlot === empty) {
            derivedSlot = kotlin.jvm.internal.p_2.t1(DerivedOffsetLambda(density, lengthState, positionState, 0))
            composerImpl.updateRememberedValue(derivedSlot)
        }
        composerImpl.endGroup(false)
        val derivedOffset = derivedSlot as State<Any?>
        composerImpl.startGroup(-492369756)
        var mappedSlot = composerImpl.rememberedValue()
        if (mappedSlot === empty) {
            mappedSlot = kotlin.jvm.internal.p_2.t1(OffsetMapLambda(derivedOffset, 1))
            composerImpl.updateRememberedValue(mappedSlot)
        }
        composerImpl.endGroup(false)
        val mappedOffset = mappedSlot as State<Any?>
        composerImpl.startGroup(-492369756)
        var flowSlot = composerImpl.rememberedValue()
        if (flowSlot === empty) {
            // The flow is created once and shared by the launched effect and the draw callback.
            flowSlot = SharedFlows.mutableSharedFlow(1, 0, OverflowStrategy.DROP_OLDEST, 2)
            composerImpl.updateRememberedValue(flowSlot)
        }
        composerImpl.endGroup(false)
        val drawFlow = flowSlot as kotlinx.coroutines.flow.c1_2
        // While the fling state is active the threshold key is 0. With a nonzero threshold,
        // entering or leaving that state therefore changes the keys and relaunches the effect,
        // although the effect itself receives the original threshold.
        val effectiveThreshold = if (this.flingState.isActive()) 0.0f else threshold
        val keys = arrayOfNulls<Any>(5)
        keys[0] = view
        keys[1] = density
        keys[2] = effectiveThreshold
        keys[3] = this.orientation
        keys[4] = this.orientation == Orientation.Vertical
        Effects.launchedEffect(
            keys,
            EffectBlock(
                this.flingState, this.orientation, view, density, this.threshold, drawFlow, velocityState,
                mappedOffset, derivedOffset, positionProviderState, positionState, thresholdState, null
            ),
            composerImpl
        )
        // The size-change callback is rebuilt only when a different positionState instance arrives
        // or nothing is remembered yet.
        composerImpl.startGroup(1157296644)
        val positionChanged = composerImpl.changed(positionState)
        var positionedSlot = composerImpl.rememberedValue()
        if (positionChanged || positionedSlot === empty) {
            positionedSlot = StateUpdater(0, positionState)
            composerImpl.updateRememberedValue(positionedSlot)
        }
        composerImpl.endGroup(false)
        // Size changes flow into positionState through StateUpdater, and the draw callback is tied
        // to the shared flow.
        val drawn = androidx.compose.ui.draw.a_2.d(
            modifier.onSizeChanged(positionedSlot as (IntSize) -> Unit),
            DrawCallback(drawFlow, 5)
        )
        // The semantics callback is rebuilt only when derivedOffset changes or nothing is
        // remembered yet.
        composerImpl.startGroup(1157296644)
        val offsetChanged = composerImpl.changed(derivedOffset)
        var semanticsSlot = composerImpl.rememberedValue()
        if (offsetChanged || semanticsSlot === empty) {
            semanticsSlot = SemanticsCallback(derivedOffset, 1)
            composerImpl.updateRememberedValue(semanticsSlot)
        }
        composerImpl.endGroup(false)
        val result = SemanticsModifiers.semantics(drawn, false, semanticsSlot as Function1<*, *>)
        composerImpl.endGroup(false)
        return result
    }
}
