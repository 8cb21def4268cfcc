/*
 * Holds the scroll state of an item list: a z_2 position built from the two hints, a t1_2 holding
 * the latest u_2 result, and two t1_2 flags read by a and d. Scrolling is delegated to
 * scrollableState, which is built from a c0.p_2 that captures this object. c calls l() on
 * layoutAwaiter before handing the priority and block to scrollableState, so that step always
 * comes first. The companion holds a default zh.e_2 and a saver built by ii.n_2.l0.
 */
package app.scroll
import y0.*

import c2.c1_2
import app.ui.compose.q2_2
import androidx.compose.foundation.MutatePriority
import app.compose.screens.x1_2
import app.scroll.a_2
import app.scroll.f_2
import app.scroll.o_2
import app.scroll.u_2
import app.scroll.x_2
import app.scroll.z_2
import app.compose.t1_2

class ItemListState(
    sizeHint: Int,
    countHint: Int,
) : x1_2 {
    var pendingScroll: Float = 0f

    var prefetchHandle: l0.y_2? =
        null

    var wasScrollingForward: Boolean =
        false

    var remeasurement: c1_2? = null

    val position: z_2 =
        z_2(sizeHint, countHint, 0)

    /**
     * Property initializers and init blocks run in source order, so f_2 gets this object after
     * position is set but before resultState and every later field is initialized.
     */
    init {
        f_2(this)
    }

    val resultState: t1_2 =
        kotlin.jvm.internal.p_2.k2(a_2.a)

    val interactionSource: h0.m_2 =
        h0.m_2()

    val scrollableState: f0.n_2 =
        jg.a_2.Y(
            c0.p_2(
                this,
                13
            )
        )

    val prefetchEnabled: Boolean = true

    var currentIndex: Int =
        -1

    val modifierElement: ElementWrapper = ElementWrapper(this, 0)

    val layoutAwaiter: l0.b =
        l0.b()

    val beyondBoundsInfo: w.e_2 =
        w.e_2(1)

    val prefetcher: h8.f_2 =
        h8.f_2(
            4
        )

    var constraints: Long =
        jg.a_2.p(
            0,
            0,
            15,
        )

    val itemAnimator: l0.x_2 =
        l0.x_2()

    val canScrollForwardState: t1_2 =
        kotlin.jvm.internal.p_2.k2(false)

    val canScrollBackwardState: t1_2 =
        kotlin.jvm.internal.p_2.k2(false)

    val pinnedItems: l0.a0_2 =
        l0.a0_2()

    /**
     * The cast throws if the state ever holds something other than a Boolean, and d below reads
     * its own state the same way.
     */
    override fun a(): Boolean =
        canScrollForwardState.value as Boolean

    override suspend fun c(
        priority: MutatePriority,
        block: (Any?, Any?) -> Any?,
    ) {
        layoutAwaiter.l()
        scrollableState.c(priority, block)
    }

    override fun d(): Boolean =
        canScrollBackwardState.value as Boolean

    /** Moves the stored position along when the item at [index] has moved in [itemProvider]. */
    fun updateIndex(
        itemProvider: o_2,
        index: Int,
    ): Int {
        val position = position
        // Passes the provider, position.e and index to e0_2.c1. When the result differs, position
        // is moved to it and the old index goes to position.f. For example, index 5 resolving to 7
        // calls position.b(7) and position.f.a(5), while an equal result leaves position
        // untouched.
        val resolvedIndex =
            kotlinx.coroutines.e0_2.c1(
                itemProvider,
                position.e,
                index,
            )

        if (index != resolvedIndex) {
            position.b(resolvedIndex)
            position.f.a(index)
        }

        return resolvedIndex
    }

    override fun b(): Boolean =
        scrollableState.b()

    override fun e(delta: Float): Float =
        scrollableState.e(delta)

    /**
     * The state starts as a_2.a, and the cast to u_2 is checked on each read.
     */
    fun currentResult(): u_2 {
        return resultState.value as u_2
    }

    companion object {
        @JvmField
        val DEFAULT_CONFIG: zh.e_2 = zh.e_2(
            10,
            0,
        )

        @JvmField
        val DEFAULT_SAVER: h1.o_2 = ii.n_2.l0(q2_2.P, x_2.c)
    }
}
