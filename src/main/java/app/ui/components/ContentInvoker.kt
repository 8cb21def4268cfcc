/*
 * Stores the arguments of one call to kotlin.jvm.internal.p_2.V so it can be repeated with a
 * composer supplied later. The changed value given to invoke is not forwarded; only the stored
 * flags are.
 */
package app.ui.components

import androidx.compose.ui.Modifier

class ContentInvoker(
    @JvmField val modifier: Modifier,
    @JvmField val width: Float,
    @JvmField val alignment: Int,
    @JvmField val tag: Long,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<y0.j_2, Int, Unit> {
    override fun invoke(composer: y0.j_2, changed: Int) {
        // Re-runs the content with the captured arguments, forcing the "changed" bit.
        kotlin.jvm.internal.p_2.V(
            modifier,
            width,
            alignment,
            tag,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
