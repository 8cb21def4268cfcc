package app.product2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 * The product lists laid out under a config (util.attachVennConfig registers them), so that the
 * list/grid toggle of those screens (VennConfig.switchLayoutIfNeeded) can switch them. A list is
 * held weakly and drops out with its screen.
 */
object ListLayoutSwitch {
    private val lists = WeakHashMap<RecyclerView, VennConfig>()

    @JvmStatic
    fun attach(config: VennConfig, list: RecyclerView) {
        synchronized(lists) { lists[list] = config }
    }

    /** Switches each grid list of the config between one column and two. */
    @JvmStatic
    fun switchLayouts(config: VennConfig) {
        val attached = synchronized(lists) { lists.filterValues { it === config }.keys.toList() }
        attached.forEach { list ->
            (list.layoutManager as? GridLayoutManager)?.let { grid ->
                grid.spanCount = if (grid.spanCount > 1) 1 else 2
            }
        }
    }
}
