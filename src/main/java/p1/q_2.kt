package p1

import androidx.compose.ui.graphics.Color

/**
 * The shrunk names of the plain colours the app's layouts use, as packed colour values (the form
 * the compiled code passes colours in): [c] black, [f] white, [j] transparent; [b] gives a colour
 * at another alpha.
 */
object q_2 {
    @JvmField val c: Long = Color.Black.value.toLong()
    @JvmField val f: Long = Color.White.value.toLong()
    @JvmField val j: Long = Color.Transparent.value.toLong()

    @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
