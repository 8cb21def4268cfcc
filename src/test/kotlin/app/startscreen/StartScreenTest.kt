/*
 * Starts the app under the sandbox runner with the notificationsManaged flag committed, then waits
 * for StartFragment in main's fragment container and reads its Compose texts. It clicks Sign in
 * and waits for LoginFragment to take the container. Each lookup goes through AppLaunch.waitFor,
 * because the fragments and their texts appear only after main has set up.
 */
package app.startscreen

import account2.ComposeNodes
import android.app.Application
import android.content.Context
import app.login.LoginFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: with push permissions answered, the configured onboarding
// (notifications, start, home) opens on the start screen, which shows the store's welcome theme;
// its sign-in button opens the login screen.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class StartScreenTest {

    @Test
    fun theOnboardingShowsTheStartScreenWhoseSignInOpensTheLogin() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        val start = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? StartFragment }
        val texts = AppLaunch.waitFor { ComposeNodes.texts(start.requireView()).takeIf { "Welcome" in it } }
        // The assertion message is the whole text list, so a failure shows what the screen held.
        assertTrue(texts.toString(), "Continue as guest" in texts)

        // The click finds the node by its visible text. idle then lets the fragment change run
        // before the container is read.
        ComposeNodes.click(start.requireView(), "Sign in")
        AppLaunch.idle()
        val login = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
        assertTrue("Password" in ComposeNodes.texts(login.requireView()))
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
