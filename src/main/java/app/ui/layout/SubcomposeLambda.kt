/*
 * Packs the arguments of one layout call into a two-argument function whose behaviour is set by
 * kind, which each constructor fixes. With kind 0, invoke reads two sizes from the incoming x2.a_2
 * value, builds a t0.m4_2 from them, a derived constraint and every captured lambda, then passes
 * it to c0.a_2.l. With kind 1, invoke hands all captured values and the given composer back to
 * t0.o4_2.b.
 */
package app.ui.layout

import kotlin.jvm.functions.Function3 as TriFunction
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class SubcomposeLambda : Lambda<Any>, Function2<Any, Any, Any> {

    @JvmField val kind: Int
    @JvmField val content: Function2<Any, Any, Any>
    @JvmField val header: Function2<Any, Any, Any>
    @JvmField val footer: Function2<Any, Any, Any>
    @JvmField val overlay: Function2<Any, Any, Any>
    @JvmField val onLayout: TriFunction<Any, Any, Any, Any>
    @JvmField val maskBits: Int
    @JvmField val changedBits: Int
    @JvmField val enabled: Boolean

    /**
     * This constructor sets kind 0. Its parameter order differs from the other constructor, and
     * several parameters share a type, so swapping content, header or footer still compiles.
     */
    constructor(
        content: Function2<Any, Any, Any>,
        header: Function2<Any, Any, Any>,
        footer: Function2<Any, Any, Any>,
        maskBits: Int,
        enabled: Boolean,
        overlay: Function2<Any, Any, Any>,
        changedBits: Int,
        onLayout: TriFunction<Any, Any, Any, Any>,
    ) : super(arity = 2) {
        kind = 0
        this.content = content
        this.header = header
        this.footer = footer
        this.maskBits = maskBits
        this.enabled = enabled
        this.overlay = overlay
        this.changedBits = changedBits
        this.onLayout = onLayout
    }

    /**
     * This constructor sets kind 1, with enabled and maskBits first.
     */
    constructor(
        enabled: Boolean,
        maskBits: Int,
        content: Function2<Any, Any, Any>,
        onLayout: TriFunction<Any, Any, Any, Any>,
        header: Function2<Any, Any, Any>,
        footer: Function2<Any, Any, Any>,
        overlay: Function2<Any, Any, Any>,
        changedBits: Int,
    ) : super(arity = 2) {
        kind = 1
        this.enabled = enabled
        this.maskBits = maskBits
        this.content = content
        this.onLayout = onLayout
        this.header = header
        this.footer = footer
        this.overlay = overlay
        this.changedBits = changedBits
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                // measure pass of the subcompose layout
                val (scope, constraints) = p1 as c2.j1_2 to (p2 as x2.a_2).a
                val maxConstraintWidth = x2.a_2.h(constraints)
                val maxConstraintHeight = x2.a_2.g(constraints)
                // This derived copy is handed to t0.m4_2 together with the two sizes read from the
                // original constraints.
                val childConstraints = x2.a_2.a(constraints, 0, 0, 0, 0, 10)
                val policy = t0.m4_2(
                    scope,
                    content,
                    header,
                    footer,
                    maskBits,
                    maxConstraintWidth,
                    enabled,
                    maxConstraintHeight,
                    childConstraints,
                    overlay,
                    changedBits,
                    onLayout,
                )
                val scopeWidth = maxConstraintWidth
                val scopeHeight = maxConstraintHeight
                // The same two sizes given to the policy are passed here, so both use one width
                // and height.
                return c0.a_2.l(scope, scopeWidth, scopeHeight, policy)
            }

            else -> {
                // recomposes the layout with the captured arguments
                val (composer, ignored) = p1 as y0.j_2 to (p2 as Number).toInt()
                // The lowest bit of changedBits is set before it passes through y.b.j1, as in
                // ParamForwardingLambda.
                t0.o4_2.b(enabled, maskBits, content, onLayout, header, footer, overlay, composer, y.b.j1(changedBits or 1))
                return Unit
            }
        }
    }
}
