/*
 * Stores the arguments of one of two rendering calls and replays them when invoked with a
 * composer. The constructor that is used fixes kind. render then casts shape and payload back to
 * that constructor's parameter types and calls either kotlinx.coroutines.e0_2.c or t0.e2_2.a.
 */
package app.ui.layout

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class RenderLambda : Lambda<Unit>, Function2<y0.j_2, Int, Unit> {
    val kind: Int
    val onClick: Function0<*>
    val content: Function2<*, *, *>
    val modifier: Modifier
    val trailing: Function2<*, *, *>
    /**
     * Typed Any because the two constructors store different types here, a Function2 or an h0.m_2.
     * payload works the same way.
     */
    val shape: Any
    val style: p1.j0_2
    val startValue: Long
    val endValue: Long
    val payload: Any
    val flags: Int
    val extraFlags: Int

    /**
     * Kind 0 takes onClick before content, and render passes the fields to e0_2.c in that same
     * order.
     */
    constructor(onClick: Function0<*>, content: Function2<*, *, *>, modifier: Modifier, trailing: Function2<*, *, *>, shape: Function2<*, *, *>, style: p1.j0_2, startValue: Long, endValue: Long, payload: a3.k_2, flags: Int, extraFlags: Int) : super(2) {
        this.kind = 0
        this.onClick = onClick
        this.content = content
        this.modifier = modifier
        this.trailing = trailing
        this.shape = shape
        this.style = style
        this.startValue = startValue
        this.endValue = endValue
        this.payload = payload
        this.flags = flags
        this.extraFlags = extraFlags
    }

    /**
     * Kind 1 takes content before onClick, matching t0.e2_2.a's order.
     */
    constructor(content: Function2<*, *, *>, onClick: Function0<*>, modifier: Modifier, trailing: Function2<*, *, *>, shape: h0.m_2, style: p1.j0_2, startValue: Long, endValue: Long, payload: t0.a1_2, flags: Int, extraFlags: Int) : super(2) {
        this.kind = 1
        this.content = content
        this.onClick = onClick
        this.modifier = modifier
        this.trailing = trailing
        this.shape = shape
        this.style = style
        this.startValue = startValue
        this.endValue = endValue
        this.payload = payload
        this.flags = flags
        this.extraFlags = extraFlags
    }

    /**
     * changed is not used. flags gets bit 1 set and goes through y.b.j1, while extraFlags is
     * passed unchanged.
     */
    fun render(composer: y0.j_2, changed: Int) {
        when (kind) {
            0 -> {
                kotlinx.coroutines.e0_2.c(onClick, content, modifier, trailing, shape as Function2<*, *, *>, style, startValue, endValue, payload as a3.k_2, composer, y.b.j1(flags or 1), extraFlags)
                return
            }
            else -> {
                t0.e2_2.a(content, onClick, modifier, trailing, shape as h0.m_2, style, startValue, endValue, payload as t0.a1_2, composer, y.b.j1(flags or 1), extraFlags)
                return
            }
        }
    }

    /**
     * Both branches defer to render, which makes the kind choice itself.
     */
    override operator fun invoke(composer: y0.j_2, changed: Int) {
        when (kind) {
            0 -> render(composer, changed)
            else -> render(composer, changed)
        }
    }
}
