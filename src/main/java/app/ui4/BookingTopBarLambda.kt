/*
 * Draws the leading element of the booking screen's top bar, a 24 dp left-chevron icon that runs a
 * BookingBackAction when clicked. The two branches draw the same icon and differ only in the
 * action code: variant 0 passes 0 and any other variant passes 1. BookingBackAction handles both
 * codes with a back press. Before drawing, each branch lets the composer skip the whole group when
 * its masked change flags and skipping state allow it.
 */
package app.ui4

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.functional.TriFunction
import app.graphics.Colors
import app.layout.AppBarScope
import app.ui.layout.IconComposables
import app.modifiers.ClickModifiers
import app.compose.Composer
import app.compose.ComposerImpl
import app.ui.EmptyModifier
import com.dorravex.android.ui.BookingActivity
import com.dorravex.kaiia.R
import kotlin.jvm.internal.p_2

class BookingTopBarLambda(val activity: BookingActivity, val topBarVariant: Int) :
    TriFunction<AppBarScope, Composer, Int, Unit> {
    override fun invoke(p1: AppBarScope, p2: Composer, p3: Int) {
        drawTopBar(p1, p2, p3)
    }

    fun drawTopBar(scope: AppBarScope, composer: Composer, changed: Int) {
        // Empty starting modifier that the 24 dp size and the click handler are chained onto.
        val composed = EmptyModifier.INSTANCE

        when (topBarVariant) {
            0 -> {
                // Skip when the inputs have not changed
                if ((changed and 0x51) == 16) {
                    // Assumes the composer is a ComposerImpl, since the cast throws for any other
                    // Composer.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                IconComposables.icon(
                    p_2.p2(R.drawable.ic_chevron_left, composer),
                    null,
                    ClickModifiers.clickable(composed.size(24.dp), BookingBackAction(activity, 0)),
                    Colors.defaultTint,
                    composer,
                    3128,
                    0
                )
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                IconComposables.icon(
                    p_2.p2(R.drawable.ic_chevron_left, composer),
                    null,
                    ClickModifiers.clickable(composed.size(24.dp), BookingBackAction(activity, 1)),
                    Colors.defaultTint,
                    composer,
                    3128,
                    0
                )
            }
        }
    }
}
