/*
 * Opens main with a homepages override holding two text boxes, one linked as bookAppointment and
 * one as appointments. It stores a customer id in the customer preferences. Clicking the first box
 * starts BookingActivity, which the test builds from main's recorded intent and fills by tapping
 * texts. It then reads the backend's appointments endpoint over HTTP with the same id. The second
 * box starts BookingActivity again, and its view model's bookingState is checked as Appointments.
 */
package app.ui4

import android.app.Application
import app.di.AppComponent
import app.product2.ShopifySharedPreferences
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.LocalDate

// From the program's start: a home page link of the bookAppointment kind opens the booking
// screen, whose form (store, day, time of day, duration) books the signed-in customer's
// appointment at the backend; the appointments link then lists it among the upcoming ones.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BookingLinkTest {

    @Test
    fun theBookingLinkBooksTheAppointmentAndTheAppointmentsLinkListsIt() {
        val app = AppLaunch.startApp()
        // The JSON is one homepage, an array of two VTextBox modules.
        val main = ConfiguredStart.openMain(app, "homepages" to ConfiguredStart.json(
            """[[{"moduleType": "VTextBox", "attributes": {"bodyText": "Book a styling session",
                 "link": {"type": "bookAppointment", "title": "Book"}}},
                {"moduleType": "VTextBox", "attributes": {"bodyText": "My appointments",
                 "link": {"type": "appointments", "title": "Mine"}}}]]"""
        ))
        // The same id goes into preferences and into the customerId request header below, so the
        // backend list read is the one the booking wrote.
        val customer = "gid://shopify/Customer/1"
        ((app.provideValue() as AppComponent).customerPrefsProvider.get() as ShopifySharedPreferences)
            .preferences.edit().putString("customerId", customer).commit()
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Book a styling session" in it } }

        ComposeTexts.click(main, "Book a styling session")

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, intent.component!!.className)
        val booking = AppLaunch.build(BookingActivity::class.java, app, intent).setup().get()
        AppLaunch.waitFor { ComposeTexts.texts(booking).takeIf { "REQUEST APPOINTMENT" in it } }
        // Eight days ahead keeps the day in the future. formatDate gives the label the form shows
        // for it.
        val day = LocalDate.now().plusDays(8)
        // The taps run in form order: store, day, time of day, duration, then the request.
        listOf("Kaiia London", BookingActivity.formatDate(booking, day), "AFTERNOON", "60 MIN", "REQUEST APPOINTMENT")
            .forEach { ComposeTexts.click(booking, it) }

        AppLaunch.waitFor { ComposeTexts.texts(booking).takeIf { "Your appointment is booked." in it } }
        val booked = URL(app.getString(R.string.base_url) + "/shopify/appointments").openConnection()
            .apply { setRequestProperty("customerId", customer) }.getInputStream().reader().readText()
        // AFTERNOON with 60 MIN is stored as time 14:00 and duration 60, with type In store. The
        // raw JSON is the failure message.
        assertTrue(booked, """"locationId":"Kaiia London"""" in booked && """"date":"$day"""" in booked &&
            """"time":"14:00"""" in booked && """"duration":"60"""" in booked && """"type":"In store"""" in booked)

        ComposeTexts.click(main, "My appointments")
        val list = AppLaunch.build(BookingActivity::class.java, app, shadowOf(main).nextStartedActivity).setup().get()
        // The list line joins the date, the time, the duration in brackets and the store.
        AppLaunch.waitFor { ComposeTexts.texts(list).takeIf { "$day 14:00 (60) Kaiia London" in it } }
        val lists = list.viewModel.bookingState.value as Appointments
        // Comparing one pair checks both that the single upcoming entry is the booking and that
        // past is empty.
        assertEquals(listOf("$day 14:00") to emptyList<String>(), lists.upcoming.map { "${it.date} ${it.time}" } to lists.past)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
