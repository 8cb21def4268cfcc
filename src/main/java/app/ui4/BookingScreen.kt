package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.dorravex.android.ui.BookingActivity
import com.dorravex.kaiia.R
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.booking.Choice
import app.product.ui.onClick
import java.time.LocalDate
import jg.ThemedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di.ConfigRepository
import androidx.compose.material.ModalBottomSheetState

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun BookingScreen(
    theme: BookingTheme?,
    activity: BookingActivity,
    selectedChoice: MutableState<Choice?>,
    spacing: Int,
    request: Request?,
    bringIntoViewRequester: BringIntoViewRequester,
    selectedStoreId: MutableState<String?>,
    selectedDate: State<DateSelection>,
    coroutineScope: CoroutineScope,
    state: ModalBottomSheetState,
    selectedTimeOfDay: MutableState<String?>,
    selectedDuration: MutableState<String?>
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        theme?.meetingTypes?.let { meeting ->
            val choice = selectedChoice.value
            val isFirstChoice = choice == (activity.configRepository as ConfigRepository)
                .appTheme.bookingTheme?.meetingTypes?.choices?.firstOrNull()
            if (isFirstChoice) {
                Image(
                    painterResource(R.drawable.ic_toteme_in_store),
                    null,
                    Modifier.width(LocalConfiguration.current.screenWidthDp.dp).height(240.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painterResource(R.drawable.ic_toteme_virtual_header),
                    null,
                    Modifier.width(LocalConfiguration.current.screenWidthDp.dp).height(240.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Row(
                modifier = Modifier.align(rm.b.S).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                meeting.choices.forEach { item ->
                    Column(horizontalAlignment = rm.b.S) {
                        ThemedText(
                            modifier = Modifier.onClick {
                                selectedChoice.value = item
                            },
                            text = item.labelText,
                            theme = if (item == selectedChoice.value) meeting.selectedText else meeting.text,
                            softWrap = false
                        )

                        // marker under the selected meeting type
                        if (selectedChoice.value == item) {
                            Box(
                                modifier = Modifier.size(8.dp).background(Color.Black, CircleShape)
                            )
                        }
                    }
                }
            }
        }
        theme?.headerText?.let { headerText ->
            ThemedText(
                text = selectedChoice.value?.descriptionText ?: "",
                theme = headerText
            )
        }

        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            theme?.label?.let { label ->
                ThemedText(
                    text = "CHOOSE STORE",
                    theme = label
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                (activity.configRepository as ConfigRepository).appConfig.stores.forEach { store ->
                    ThemedText(
                        modifier = Modifier.onClick {
                            selectedStoreId.value = store.id
                        },
                        text = store.name,
                        theme = if (store.id == selectedStoreId.value) theme?.selected else theme?.unselected,
                        softWrap = false
                    )
                }
            }
            theme?.label?.let { label ->
                ThemedText(
                    text = "WHAT DAY",
                    theme = label
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                // the first offered day is a week from now
                val today = LocalDate.now().plusDays(7L)
                val tomorrow = today.plusDays(1L)
                val format = BookingActivity.formatDate(activity, today)
                ThemedText(
                    modifier = Modifier.onClick {
                        activity.selectDate(today)
                    },
                    text = format,
                    theme = if (today == selectedDate.value.date) theme?.selected else theme?.unselected,
                    softWrap = false
                )
                val format2 = BookingActivity.formatDate(activity, tomorrow)
                ThemedText(
                    modifier = Modifier.onClick {
                        activity.selectDate(tomorrow)
                    },
                    text = format2,
                    theme = if (tomorrow == selectedDate.value.date) theme?.selected else theme?.unselected,
                    softWrap = false
                )
                // third entry shows the picked date when it is neither of the first two
                val format3 = if (today != selectedDate.value.date && tomorrow != selectedDate.value.date)
                    BookingActivity.formatDate(activity, selectedDate.value.date) else "OTHER DATES"
                ThemedText(
                    modifier = Modifier.onClick {
                        coroutineScope.launch { state.show() }
                    },
                    text = format3,
                    theme = if (today != selectedDate.value.date && tomorrow != selectedDate.value.date)
                        theme?.selected else theme?.unselected,
                    softWrap = false
                )
            }
            theme?.label?.let { label ->
                ThemedText(
                    text = "TIME OF DAY",
                    theme = label
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                listOf("MORNING", "AFTERNOON", "EVENING").forEach { timeOfDay ->
                    val itemTheme = if (timeOfDay == selectedTimeOfDay.value) theme?.selected else theme?.unselected
                    val onSelect = remember(selectedTimeOfDay, timeOfDay) {
                        { selectedTimeOfDay.value = timeOfDay }
                    }
                    ThemedText(
                        modifier = Modifier.onClick(onSelect),
                        text = timeOfDay,
                        theme = itemTheme,
                        softWrap = false
                    )
                }
            }
            theme?.label?.let { label ->
                ThemedText(
                    text = "DURATION",
                    theme = label
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                listOf("30", "60").forEach { duration ->
                    val durationText = "$duration MIN"
                    val itemTheme = if (duration == selectedDuration.value) theme?.selected else theme?.unselected
                    val onSelect = remember(selectedDuration, duration) {
                        { selectedDuration.value = duration }
                    }
                    ThemedText(
                        modifier = Modifier.onClick(onSelect),
                        text = durationText,
                        theme = itemTheme,
                        softWrap = false
                    )
                }
            }
            Spacer(Modifier.size(16.dp))
            Divider(
                modifier = Modifier.padding(end = 8.dp).fillMaxWidth(),
                color = Color.Black
            )
            theme?.label?.let { label ->
                ThemedText(
                    text = "SPECIAL REQUESTS?",
                    theme = label
                )
            }
            val note = request?.note
            val value = note ?: stringResource(R.string.note_placeholder)
            // placeholder text is drawn in the secondary colour
            val textStyle = TextStyle(
                color = if (note.isNullOrEmpty()) Color.Gray else Color.Black,
                fontSize = 13.sp
            )
            BasicTextField(
                value = value,
                onValueChange = {
                    activity.updateNote(it)
                },
                modifier = Modifier.height(80.dp)
                    .onFocusChanged {
                        activity.onNoteFocusChanged(it, note)
                    }
                    .bringIntoViewRequester(bringIntoViewRequester),
                textStyle = textStyle
            )
            theme?.bookButton?.let { bookButton ->
                val isLoading = request?.isLoading ?: false
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(rm.b.S))
                } else {
                    ThemedText(
                        modifier = Modifier.padding(end = 8.dp).onClick {
                            activity.requestAppointment(
                                selectedDuration.value,
                                selectedStoreId.value,
                                selectedTimeOfDay.value,
                                selectedChoice.value
                            )
                        },
                        text = "REQUEST APPOINTMENT",
                        theme = bookButton
                    )
                }
            }
            Spacer(Modifier.size(16.dp))
        }
    }
}
