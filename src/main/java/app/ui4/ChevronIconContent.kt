/*
 * Composable content lambda whose id chooses what it draws. Ids 0 to 5 forward to a shared
 * calendar or badge composable, and any other id draws a left chevron icon. The constructor value
 * is used in two ways: the delegates get it with its lowest bit set, and the icon branch reads it
 * as an ARGB colour.
 */
package app.ui4
import androidx.compose.ui.graphics.Color
import y0.*

import badges.ProductBadgeComposables
import com.dorravex.kaiia.R
import ui.SharedComposables
import app.ui.layout.IconComposables

class ChevronIconContent(private val value: Int, private val id: Int) : (y0.j_2, Int) -> Unit {
    override fun invoke(composer: y0.j_2, i: Int) {
        when (this.id) {
            0 -> SharedComposables.WeekdayLabelRow(composer, value or 1)
            1 -> SharedComposables.ToggleRow(composer, value or 1)
            2 -> SharedComposables.ComparisonSummary(composer, value or 1)
            3 -> SharedComposables.renderCalendarSelectors(composer, value or 1)
            4 -> SharedComposables.renderCalendarHeader(composer, value or 1)
            5 -> ProductBadgeComposables.renderBadge(composer, value or 1)
            else -> {
                // Nothing changed since the last composition, so skip the group
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Color(value) reads the int as ARGB, so the same field that carries flags for ids
                // 0 to 5 is the tint here.
                IconComposables.renderIcon(
                    kotlin.jvm.internal.p_2.p2(R.drawable.ic_chevron_left, composer),
                    null,
                    null,
                    Color(value).value.toLong(),
                    composer,
                    56,
                    4
                )
            }
        }
    }
}
