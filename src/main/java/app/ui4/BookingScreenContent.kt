@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui4

import app.config.VennConfigRepository
import app.navigation.Router
import app.popup.ActionLambda
import app.product2.StoreSettings
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.booking.BookingTheme
import `j$`.time.format.DateTimeFormatter
import `j$`.time.format.TextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.compose.q3_2
import d0.MeasurePolicies

/**
 * Composable content that two screens share. Variant 0 draws the booking confirmation.
 * Any other variant draws the store password call to action.
 */
class BookingScreenContent(
    val theme: Any?,
    val owner: Any?,
    val model: Any?,
    val selection: y0.m1_2,
    val dependency: Any?,
    val receiver: Any?,
    val variant: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3 {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val emptyModifier = Modifier
        return when (variant) {
            0 -> {
                val paddingValues = first as i0.j1_2
                val composer = second as y0.j_2
                val changed = (third as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as y0.z_2).g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as y0.z_2).I()) {
                    composer.e0()
                } else {
                    val modifier = emptyModifier.fillMaxSize().padding(paddingValues)
                    val bookingTheme = theme as BookingTheme?
                    val activity = owner as BookingActivity
                    val dayState = model as q3_2
                    val timeState = dependency as y0.m1_2
                    val durationState = receiver as y0.m1_2
                    val composerImpl = composer as y0.z_2

                    // Outer column
                    composerImpl.l0(-483455358)
                    val arrangement = Arrangement.Top
                    val horizontalAlignment = rm.b.P
                    val columnPolicy = MeasurePolicies.column(arrangement, horizontalAlignment, composerImpl)
                    composerImpl.l0(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val skippableContent = androidx.compose.ui.layout.a_2.o(modifier)
                    val validApplier = composerImpl.a is y0.d_2
                    if (!validApplier) {
                        app.ui.compose3.e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                    jg.a_2.k2(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    jg.a_2.k2(composerImpl, locals, setLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.materializeThenGroups(0, skippableContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585, 733328855)

                    // Header box with the image and the close button
                    val boxPolicy = MeasurePolicies.box(rm.b.i, false, composerImpl)
                    composerImpl.l0(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.p()
                    val boxContent = androidx.compose.ui.layout.a_2.o(emptyModifier)
                    if (!validApplier) {
                        app.ui.compose3.e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, boxPolicy, setMeasurePolicy, composerImpl, boxLocals, setLocals)
                    if (composerImpl.M || composerImpl.L() != boxKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    x7.LayoutNodeSteps.materialize(0, boxContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val doneImage = bookingTheme?.doneImage
                    composerImpl.l0(-1319524919)
                    if (doneImage != null) {
                        val url = doneImage.url ?: ""
                        y.c_2.I(
                            emptyModifier.fillMaxWidth(1.0f), url, doneImage, false, null, false,
                            null, null, composerImpl, 518, 248
                        )
                    }
                    composerImpl.v(false)
                    val closeIcon = kotlin.jvm.internal.p_2.p2(R.drawable.ic_close, composerImpl)
                    val closeModifier = g9.b.Y0(boxScope.a(emptyModifier, rm.b.o), BookingActivityAction(activity, 3))
                    val smallPadding = 8f
                    androidx.compose.foundation.a_2.b(
                        closeIcon, null,
                        closeModifier.padding(top = smallPadding.dp, end = smallPadding.dp), null, null, 0.0f,
                        null, composerImpl, 56, 120
                    )
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)

                    // Inner column with the booking summary
                    val innerModifier = emptyModifier.padding(smallPadding.dp)
                    val innerPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, arrangement, horizontalAlignment, composerImpl, -1323940314)
                    val innerKeyHash = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.p()
                    val innerContent = androidx.compose.ui.layout.a_2.o(innerModifier)
                    if (!validApplier) {
                        app.ui.compose3.e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, innerPolicy, setMeasurePolicy, composerImpl, innerLocals, setLocals)
                    if (composerImpl.M || composerImpl.L() != innerKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    x7.LayoutNodeSteps.materialize(0, innerContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    val columnScope = i0.ColumnScopeHolder.instance
                    val thankYouText = bookingTheme?.thankYouText
                    composerImpl.l0(-1319523617)
                    if (thankYouText != null) {
                        jg.a_2.x0(
                            null, null, 0, 0, y.b.b1(R.string.thank_you, composerImpl), thankYouText, null, null, null,
                            null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                        )
                        jg.a_2.x0(
                            null, null, 0, 0, y.b.b1(R.string.booking_success, composerImpl), thankYouText, null, null,
                            null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                        )
                        val sectionGap = 24f
                        androidx.compose.foundation.layout.a_2.d(
                            emptyModifier.size(sectionGap.dp), composerImpl, 6
                        )
                        kotlinx.coroutines.e0_2.k(
                            emptyModifier.fillMaxWidth(1.0f), Color.Black.value.toLong(), 0.0f,
                            0.0f, composerImpl, 54, 12
                        )
                        androidx.compose.foundation.layout.a_2.d(
                            emptyModifier.size(sectionGap.dp), composerImpl, 6
                        )
                        val store = (activity.vennConfig as VennConfigRepository).config.stores.firstOrNull { store ->
                            store.id == selection.getValue() as String?
                        }
                        val name = store?.name ?: ""
                        jg.a_2.x0(
                            null, null, 0, 0, name, thankYouText, null, null, null, null, false, 0, null,
                            false, null, composerImpl, 262144, 0, 32719
                        )
                        val builder = StringBuilder()
                        val displayName = (dayState.getValue() as CalendarDay).date.dayOfWeek
                            .getDisplayName(TextStyle.FULL, Locale.getDefault())
                        val dayBuilder = builder.append(displayName).append(' ')
                        val time = (timeState.getValue() as String?)?.lowercase()
                        val timeBuilder = dayBuilder.append(time).append(", ")
                        val formattedDate = (dayState.getValue() as CalendarDay).date.format(DateTimeFormatter.ofPattern("MMM dd"))
                        jg.a_2.x0(
                            null, null, 0, 0, timeBuilder.append(formattedDate).toString(), thankYouText, null, null, null,
                            null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                        )
                        jg.a_2.x0(
                            null, null, 0, 0,
                            StringBuilder().append(durationState.getValue() as String?).append(" Minutes").toString(),
                            thankYouText, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 0,
                            32719
                        )
                    }
                    composerImpl.v(false)
                    androidx.compose.foundation.layout.a_2.d(columnScope.a(emptyModifier, 1.0f, true), composerImpl, 0)
                    val bookButton = bookingTheme?.bookButton
                    if (bookButton != null) {
                        jg.a_2.x0(
                            g9.b.Y0(emptyModifier, BookingActivityAction(activity, 4)), null, 0, 0, "DONE", bookButton, null, null,
                            null, null, false, 0, null, false, null, composerImpl, 286720, 0, 32718
                        )
                    }
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
                Unit
            }
            else -> {
                val composer = second as y0.j_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as y0.z_2).I()) {
                    composer.e0()
                } else {
                    val modifier = g9.b.Y0(
                        emptyModifier,
                        ActionLambda(
                            owner as String?, model as StorePasswordViewModel?, selection,
                            dependency as StoreSettings?, receiver as Router?
                        )
                    )
                    val passwordTheme = theme as StorePasswordTheme
                    val passwordCta = passwordTheme.passwordCta
                    val text = passwordCta?.text ?: ""
                    jg.a_2.x0(
                        modifier, null, 0, 0, text, passwordTheme.passwordCta, null, null, null, null, false, 0, null,
                        false, null, composer, 262144, 0, 32718
                    )
                }
                Unit
            }
        }
    }
}
