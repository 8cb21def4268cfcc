/*
 * Bundles several unrelated UI actions into one zero-argument function object chosen by mode, with
 * a receiver and four untyped slots carrying whatever that mode needs. invoke sends modes 0 to 5
 * to perform, which runs the action and returns Unit, and any other mode to a type-resolution step
 * that returns its result. Within perform, mode 0 forwards a popup update to a listener, 1 starts
 * an appointment booking, 2 shows a date picker, 3 and 4 dispatch product call-to-action buttons,
 * and 5 checks a store password.
 */
package app.popup

import android.app.DatePickerDialog
import android.content.Context
import android.widget.Toast
import app.ui4.BookAppointmentJob
import app.ui4.ReadyState
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.booking.Choice
import com.dorravex.model.theme.plp.AnimateCtaButtonType
import com.dorravex.model.theme.plp.AnimatedCtaButton
import com.dorravex.model.vlayout.VProductQuantityPicker
import androidx.compose.ui.unit.LayoutDirection
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import lifecycle.ViewModelScopes
import app.navigation.Router
import app.login.DatePickerListener
import app.product2.VennSharedPreferences
import resolve.TypeAttributes
import resolve.TypeResolver
import app.compose.MutableState
import app.prefs.PreferenceStore
import structure.TypeSourceImpl
import symbols.TypeElement
import types.ParameterSymbol
import utils.ViewUtils

/**
 * The slots are positional and their types depend on mode. Each branch casts them back, so a
 * mismatched construction fails with ClassCastException only when invoked.
 */
class ActionLambda(
    internal val receiver: Any?,
    internal val first: Any?,
    internal val second: Any?,
    internal val third: Any?,
    internal val fourth: Any?,
    internal val mode: Int,
) : Function0<Any?> {

    /**
     * Places the mode 5 arguments where the password branch reads them: password state in first,
     * preferences in second, expected password in third and router in fourth.
     */
    constructor(
        storePassword: String?,
        viewModel: StorePasswordViewModel,
        userPassword: MutableState<String>,
        preferences: VennSharedPreferences,
        router: Router,
    ) : this(viewModel, userPassword, preferences, storePassword, router, 5)

    override fun invoke(): Any? = when (mode) {
        0, 1, 2, 3, 4, 5 -> {
            perform()
            Unit
        }
        else -> {
            // The resolver used is the delegate of the stored receiver, not the receiver itself.
            val resolver = (receiver as TypeResolver).delegate as TypeResolver
            val element = first as TypeElement
            val raw = (second as TypeSourceImpl).isRaw()
            val attributes = third as TypeAttributes
            val owner = (fourth as ParameterSymbol).owner()
            // A parameter with no owner gives a null default type, which is handed to copyWith
            // unchanged.
            val defaultType = owner?.defaultType()
            resolver.resolveType(
                element,
                raw,
                TypeAttributes.copyWith(attributes, null, null, defaultType, 15)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun perform() {
        when (mode) {
            0 -> {
                (receiver as InteractionListener).update(
                    first as Function0<Unit>,
                    second as PopupConfig,
                    third as String,
                    fourth as LayoutDirection,
                )
            }
            // Booking needs a duration, a store and a time to all be chosen. If any of them is
            // still null, control falls through to the toast below. The choice label is optional
            // and may be null.
            1 -> {
                val durationState = first as MutableState<String?>
                if (durationState.value != null) {
                    val storeState = second as MutableState<String?>
                    if (storeState.value != null) {
                        val timeState = third as MutableState<String?>
                        if (timeState.value != null) {
                            val viewModel: CalendarViewModel = (receiver as BookingActivity).getCalendarViewModel()
                            val selectedDuration = durationState.value!!
                            val selectedStoreID = storeState.value!!
                            val selectedTimeOfDay = timeState.value!!
                            val label = (fourth as MutableState<Choice?>).value?.labelText
                            val bookingState = viewModel.bookingState
                            // Mark the booking as in progress before the request starts.
                            bookingState.value = ReadyState.copyWith(bookingState.value as ReadyState, true, null, 2)
                            // The booking job is launched on the IO dispatcher in the scope
                            // obtained for the view model, after the state above is already marked
                            // busy.
                            ViewModelScopes.scopeOf(viewModel).launch(
                                Dispatchers.IO,
                                block = BookAppointmentJob(
                                    viewModel,
                                    selectedDuration,
                                    selectedStoreID,
                                    selectedTimeOfDay,
                                    label,
                                    null
                                )
                            )
                            // Returning here limits the prompt toast to the case where a selection
                            // is incomplete.
                            return
                        }
                    }
                }
                val activity = (receiver as BookingActivity)
                Toast.makeText(activity, activity.getString(com.dorravex.kaiia.R.string.make_a_selection), Toast.LENGTH_SHORT).show()
            }
            // Opens a date picker preset to the given calendar's date. The listener receives the
            // locale, the result callback and the spinner state.
            2 -> {
                val context = receiver as Context
                val locale = second as Locale
                val callback = third as Function2<Any?, Any?, Unit?>
                val spinner = fourth as MutableState<Boolean>
                val listener = DatePickerListener(locale, callback, spinner)
                val calendar = first as Calendar
                val datePickerDialog = DatePickerDialog(
                    context,
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Capping maxDate at the calendar's own time stops later dates from being picked,
                // so the preset date is also the latest one allowed.
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                datePickerDialog.show()
            }
            // With no call-to-action link, nothing happens. Otherwise the link type is matched as
            // an exact string; any type other than the two named ones opens the link itself.
            3 -> {
                val product = receiver as VProductQuantityPicker
                val link = product.ctaLink
                if (link != null) {
                    val buyNow = first as Function0<Unit>
                    val addToBasket = second as Function1<ProductState?, Unit>
                    val state = third as ProductState?
                    val openLink = fourth as Function1<LinkConfig, Unit>
                    if (link.type == "buyNow")
                        buyNow.invoke()
                    else if (link.type == "addToBasket")
                        addToBasket.invoke(state)
                    else
                        openLink.invoke(link)
                }
            }
            4 -> {
                // A null product state does nothing. Button types other than the three listed
                // below are ignored as well.
                val state = receiver as ProductState?
                if (state != null) {
                    val button = first as AnimatedCtaButton
                    val wishlist = second as Function1<ProductState, Unit>
                    val cart = third as Function1<ProductState, Unit>
                    val notify = fourth as Function1<ProductState, Unit>
                    when (button.type) {
                        AnimateCtaButtonType.Wishlist -> wishlist.invoke(state)
                        AnimateCtaButtonType.Cart -> cart.invoke(state)
                        AnimateCtaButtonType.Notify -> notify.invoke(state)
                        else -> {}
                    }
                }
            }
            else -> {
                // A null expected password does nothing. On an exact match, the success flag is
                // written to preferences before the router is passed on. A mismatch has no effect.
                val storePassword = third as String?
                if (storePassword != null) {
                    val userPassword = first as MutableState<String>
                    val preferences = second as VennSharedPreferences
                    val router = fourth as Router
                    if (userPassword.value == storePassword) {
                        ViewUtils.putBoolean((preferences as PreferenceStore).preferences, "isEarlyAccessSuccess", true)
                        p_2.Q1(router)
                    }
                }
            }
        }
    }
}
