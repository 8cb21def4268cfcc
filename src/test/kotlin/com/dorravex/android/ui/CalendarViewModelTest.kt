/*
 * Tests CalendarViewModel against a BackendServer created per test instance and stopped after each
 * test. Each view model is built by viewModel(), which first gives it a fresh test work manager.
 * It also gets a Retrofit client whose interceptor adds a customerId header only when one is
 * passed. The tests cover three things: local logs and the two unique reminder works are set up at
 * construction, logs go up to and come back from the backend, and a booking clears the form only
 * for a request that carries the header.
 */
package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import app.product2.VennConfig
import app.ui4.BookAppointmentJob
import app.ui4.EmptyNavigation
import app.ui4.Ready
import com.dorravex.model.config.Customer
import com.dorravex.model.config.DailyLog
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.BackendServer
import java.lang.reflect.Proxy

// The treatment calendar shows the logs kept on the device and schedules its two
// reminders; booking an appointment posts the form to the backend.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceStore(app.getSharedPreferences("calendar", Context.MODE_PRIVATE))
    /**
     * Port 0 leaves the choice of port to the server, and the base URL reads it back from
     * server.port. JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = BackendServer(port = 0).start()

    // The view model only hands the config on; nothing on these paths reads it.
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, _, _ -> null } as VennConfig

    private fun viewModel(customerId: String?): CalendarViewModel {
        // This runs before the constructor because the first test counts enqueued work right after
        // construction, with no waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // When customerId is null the request goes out without the header. This is the anonymous
        // case the booking test depends on.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { customerId?.let { header("customerId", it) } }.build())
        }.build()
        // Retrofit needs the base URL to end in "/", which is why the trailing slash is there.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return CalendarViewModel(app, prefs, config, VennApiClient(retrofit))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun calendarShowsStoredLogsAndSchedulesItsReminders() {
        // The logs are stored before the view model exists, so its initial calendarState already
        // holds them.
        prefs.saveDailyLogs(listOf(DailyLog("2026-12-01", amDose = true, wellbeingScore = 4)))

        val model = viewModel(null)

        assertEquals(listOf(DailyLog("2026-12-01", amDose = true, wellbeingScore = 4)), model.calendarState.value.dailyLogs)
        val work = WorkManager.getInstance(app)
        // Each unique work name must have exactly one work info. Two or more would mean a
        // duplicate enqueue, and zero would mean a missing reminder.
        assertEquals(1, work.getWorkInfosForUniqueWork("CalendarWorker").get().size)
        assertEquals(1, work.getWorkInfosForUniqueWork("CalendarDoseWorker").get().size)
    }

    // The signed-in customer's logs are kept at the backend: a log only on this device is uploaded
    // when the calendar opens, and a device without logs then takes the backend's.
    @Test
    fun calendarLogsSyncWithTheBackend() {
        val log = DailyLog("2026-12-02", pmDose = true, wellbeingScore = 3)
        // No header is passed here, so the customer id the sync uses comes from the saved
        // customer.
        prefs.saveCustomer(Customer(id = "gid://shopify/Customer/2"))
        prefs.saveDailyLogs(listOf(log))
        // The view model's own API client is reused to ask the server directly what it holds.
        val api = viewModel(null).vennEndpoint.api
        // The upload happens after construction, so the check polls. getDailyLogs is called inside
        // runBlocking because the condition is a plain function.
        waitUntil { runBlocking { api.getDailyLogs("gid://shopify/Customer/2") } == listOf(log) }

        // Emptying the local logs while the same server still holds the uploaded one makes the
        // second view model download it.
        prefs.saveDailyLogs(emptyList())
        viewModel(null)
        waitUntil { prefs.getDailyLogs() == listOf(log) }
    }

    /**
     * Polls every 20 ms for up to 10 s. The final assertTrue checks the condition once more, so a
     * timeout fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun bookingClearsTheFormOnlyWhenTheBackendTakesIt() = runBlocking {
        val signedIn = viewModel("gid://shopify/Customer/1")
        // The form is prefilled as loading with a note, so each outcome can be told apart.
        signedIn.bookingState.value = Ready(loading = true, note = "first visit")
        BookAppointmentJob(signedIn, "30", "store-1", "10:30", "consultation")()
        // assertSame checks identity: after a successful booking the state is the EmptyNavigation
        // singleton.
        assertSame(EmptyNavigation.INSTANCE, signedIn.bookingState.value)

        val anonymous = viewModel(null)
        anonymous.bookingState.value = Ready(loading = true, note = "first visit")
        BookAppointmentJob(anonymous, "30", "store-1", "10:30", "consultation")()
        // Without the header the booking is not taken, so loading drops back to false and the note
        // is kept.
        assertEquals(Ready(loading = false, note = "first visit"), anonymous.bookingState.value)
    }
}
