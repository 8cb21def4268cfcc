/*
 * Gives Java-facing layout code Compose's alignments as static fields of one object, since
 * @JvmField on an object's property makes a static field.
 */
package rm

import androidx.compose.ui.Alignment

/** The shrunk names of Compose's alignments (Alignment.Companion) that the app's layouts read. */
object b {
    /**
     * i to B are the two-axis alignments in reading order: top row, then center, then bottom, each
     * from start to end.
     */
    @JvmField val i: Alignment = Alignment.TopStart
    @JvmField val n: Alignment = Alignment.TopCenter
    @JvmField val o: Alignment = Alignment.TopEnd
    @JvmField val s: Alignment = Alignment.CenterStart
    @JvmField val t: Alignment = Alignment.Center
    @JvmField val v: Alignment = Alignment.CenterEnd
    @JvmField val w: Alignment = Alignment.BottomStart
    @JvmField val A: Alignment = Alignment.BottomCenter
    @JvmField val B: Alignment = Alignment.BottomEnd
    /**
     * I, L and M place on the vertical axis only, the kind a Row's verticalAlignment takes.
     */
    @JvmField val I: Alignment.Vertical = Alignment.Top
    @JvmField val L: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val M: Alignment.Vertical = Alignment.Bottom
    /**
     * P, S and U place on the horizontal axis only, the kind a Column's horizontalAlignment takes.
     */
    @JvmField val P: Alignment.Horizontal = Alignment.Start
    @JvmField val S: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val U: Alignment.Horizontal = Alignment.End
}
