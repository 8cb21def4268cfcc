package app.core

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import app.login.LoginFragment
import app.network2.LocalBackend
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

// From the program's start: in a store whose sign-up goes by a one-time code, a guest fills
// in the sign-up form with a phone number; the code screen opens and asks the backend to send a
// code to the number, the code the guest types is verified by the backend, and the guest ends
// signed in as the new customer.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class OtpSignUpFromAccountTabTest {

    @Test
    fun aGuestSignsUpWithTheCodeSentToTheirPhone() {
        val info = ConfiguredStart.json(File("stubs/server/store.json").readText()).jsonObject.getValue("info").jsonObject
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val controller = ConfiguredStart.start(app, null,
            "theme" to JsonObject(info.getValue("theme").jsonObject + ConfiguredStart.json(
                """{"otpTheme": {"hypatia": {}},
                    "signupTheme": {"einstein": {"enabledTextfields": {"dob": false, "nationality": false}}}}"""
            ).jsonObject),
            "screenConfigurations" to ConfiguredStart.json(
                """{"profile": "hypatia", "basket": "hypatia", "loginScreen": "einstein"}"""
            ))
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Account details" in it } }
        ComposeNodes.click(host.requireView(), "Account details")
        AppLaunch.idle()
        val login = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
        AppLaunch.waitFor { ComposeNodes.texts(login.requireView()).takeIf { "Phone number" in it } }
        ComposeNodes.type(login.requireView(), "First name", "Dara")
        ComposeNodes.type(login.requireView(), "Last name", "Quinn")
        ComposeNodes.type(login.requireView(), "Email", "dara@example.com")
        ComposeNodes.type(login.requireView(), "Password", "secret-dara")
        ComposeNodes.type(login.requireView(), "Phone number", "+447700900123")
        ComposeNodes.click(login.requireView(), "Sign up")

        val otp = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OtpFragment }
        val code = AppLaunch.waitFor { LocalBackend.otpFor("+447700900123") }
        AppLaunch.waitFor { ComposeNodes.texts(otp.requireView()).takeIf { "Verify" in it } }
        ComposeNodes.type(otp.requireView(), "Code", code)
        ComposeNodes.click(otp.requireView(), "Verify")
        assertSame(DoneState.instance, AppLaunch.waitFor { otp.viewModel.otpState.value.takeIf { it === DoneState.instance } })
        // The customer is then created at the shop, registered at the backend with the phone number and
        // signed in through multipass by that number; the code screen closes.
        val customer = AppLaunch.waitFor { otp.viewModel.vennSharedPreferences.getCustomer()?.takeIf { it.email == "dara@example.com" } }
        assertEquals("+447700900123", customer.phoneNumber)
        assertTrue(otp.viewModel.shopifySharedPreferences.isLoggedIn())
        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer).takeIf { it !is OtpFragment } }
        // The sign-up screen it goes back to keeps the spinner its sign-up started; the screen ends here so that
        // the spinner's frames don't hold up the next test's screens.
        controller.pause().stop().destroy()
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
