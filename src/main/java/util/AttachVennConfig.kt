package util

import androidx.recyclerview.widget.RecyclerView
import app.product2.ListLayoutSwitch
import app.product2.VennConfig
import kotlin.jvm.internal.p_2

/**
 * Gives a product list the config's theme background and attaches it to the config, whose
 * switchLayoutIfNeeded (the list/grid toggle) then switches its columns.
 */
fun attachVennConfig(recyclerView: RecyclerView, vennConfig: VennConfig) {
    vennConfig.theme.backgroundColor?.let { recyclerView.setBackgroundColor(p_2.i1(it.color)) }
    ListLayoutSwitch.attach(vennConfig, recyclerView)
}
