package com.dorravex.android.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.product2.ButtonLinker
import app.product2.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui4.AppointmentsState
import app.ui4.HiltActivityBase

@AndroidEntryPoint
class BookingActivity : HiltActivityBase(0) {

    companion object {
        fun formatDate(activity: BookingActivity, date: LocalDate): String {
            // Short weekday, short month name and two-digit day, formatted in the default locale.
            return date.format(DateTimeFormatter.ofPattern("eee, MMM dd"))
        }
    }

    val viewModel: CalendarViewModel by viewModels()
    /**
     * Null when the APPOINTMENTS extra is absent. A value that is not a Boolean makes the cast
     * throw.
     */
    private val isDataLoaded = lazy { intent.extras?.get("APPOINTMENTS") as Boolean? }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unless the caller passes APPOINTMENTS as true, the booking state is reset to empty
        // appointment lists before the content is set.
        if (isDataLoaded.value != true) {
            val model = viewModel
            model.bookingState.value = AppointmentsState(true, emptyList(), emptyList())
            model.viewModelScope.launch(Dispatchers.IO) {
            }
        }
        setContentView(ComposeView(this).apply {
            setContent {
                // The locale is passed as a lambda, so it is read from vennConfig whenever the
                // scaffold calls it.
                BookingScaffold { vennConfig.locale }
            }
        })
    }
}
