/*
 * Single-argument function object whose action is chosen by kind. Kind 0 maps a VisibilityState to
 * an offset for a TransitionNode. Kinds 2 and 3 draw through drawBar with a float read from
 * target. Every other kind draws the scope's content clipped to a band derived from packedValue
 * and the layout direction.
 */
package app.animation

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import unnamed.TypeChecks

class DrawingLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val packedValue: Long

    @JvmField
    val target: Any?

    constructor(kind: Int, packedValue: Long, target: Any?) : super(1) {
        this.kind = kind
        this.packedValue = packedValue
        this.target = target
    }

    constructor(node: TransitionNode, packedValue: Long) : super(1) {
        this.kind = 0
        this.target = node
        this.packedValue = packedValue
    }

    /**
     * Kind 2 reads the float from a Function0 target and every other kind reads it from a State
     * target; packedValue is passed through unchanged.
     */
    fun drawBar(scope: r1.f_2) {
        when (kind) {
            2 -> {
                r1.e_2.j(scope, packedValue, 0L, 0L, ((target as Function0<*>).invoke() as Number).toFloat(), null, 118)
            }
            else -> {
                val state = target as State<*>
                r1.e_2.j(scope, packedValue, 0L, 0L, (state.value as Number).toFloat(), null, 118)
            }
        }
    }

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val state = argument as VisibilityState
                val node = target as TransitionNode
                TypeChecks.requireType(node.enterState.value)
                val offset = x2.j_2.c
                TypeChecks.requireType(node.exitState.value)
                val ordinal = state.ordinal
                // Ordinals 0, 1 and 2 all return the same offset, and any other ordinal throws
                // NoWhenBranchMatchedException.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                return x2.j_2(offset)
            }
            2 -> {
                drawBar(argument as r1.f_2)
                return Unit
            }
            3 -> {
                drawBar(argument as r1.f_2)
                return Unit
            }
            else -> {
                val scope = argument as e2.g0_2
                val size = packedValue
                val width = o1.f_2.d(size)
                val fallback = 0.0f
                // A width of zero or less draws the content with no clip.
                if (width > 0.0f) {
                    val padding = scope.O(t0.a4_2.a)
                    val start = scope.O((target as i0.j1_2).a(scope.layoutDirection)) - padding
                    val two = 2f
                    // With width 100, start 10 and padding 4, right is 4·2 + 110 = 118.
                    var right = padding * two + (width + start)
                    val layoutDirection = scope.layoutDirection
                    val switchMap = t0.z3_2.`$SwitchMap$x2$m_2`
                    // Switch value 1 mirrors the band: a 400-wide scope gives left = 400 − 118 =
                    // 282, and otherwise left is start clamped to at least 0.
                    val left: Float = when (switchMap[layoutDirection.ordinal]) {
                        1 -> o1.f_2.d(scope.h()) - right
                        else -> if (start < 0.0f) 0.0f else start
                    }
                    when (switchMap[scope.layoutDirection.ordinal]) {
                        // When mirrored, right becomes the scope width minus the clamped start, so
                        // 400 − 10 = 390.
                        1 -> right = o1.f_2.d(scope.h()) - (if (!(start < 0.0f)) start else fallback)
                        else -> {}
                    }
                    val height = o1.f_2.b(size)
                    // Draws the content with a clip over the label band, then restores the canvas.
                    val drawContext: r1.b = scope.a.b
                    val previousSize = drawContext.b()
                    drawContext.a().save()
                    // The band is centred vertically on y = 0, so a height of 20 spans −10 to 10.
                    drawContext.a.a(left, -height / two, right, height / two, 0)
                    scope.a()
                    drawContext.a().q()
                    // The saved size is put back after the canvas restore, so later drawing sees
                    // the original size.
                    drawContext.c(previousSize)
                } else {
                    scope.a()
                }
                return Unit
            }
        }
    }
}
