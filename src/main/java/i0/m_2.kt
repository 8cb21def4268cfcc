package i0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** The shrunk names of Compose's arrangements (Arrangement) that the app's rows and columns use; spaces are dp. */
object m_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

    @JvmStatic fun i(space: Number, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.toFloat().dp, alignment)

    @JvmStatic fun j(space: Number, alignment: Alignment.Vertical): Arrangement.Vertical =
        Arrangement.spacedBy(space.toFloat().dp, alignment)
}
