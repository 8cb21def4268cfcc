/*
 * The main screen opens with a home page of one text box whose link has the fullscreenImage type.
 * The test taps the box and waits for the container to show the welcome page. It then finds that
 * page's Compose root and invokes the click action of the root's first semantics child. It passes
 * once the container shows the home fragment.
 */
package app.homepage

import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import home.HomeFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a home page link of the fullscreenImage kind opens the
// full-screen welcome page, whose tap goes on to the home tab.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class PostSignUpPageTest {

    @Test
    fun theWelcomePageOpensFromItsLinkAndGoesOnHome() {
        val main = ConfiguredStart.openMain("homepages" to ConfiguredStart.json(
            """[[{"moduleType": "VTextBox", "attributes": {"bodyText": "Welcome to the club",
                 "link": {"type": "fullscreenImage", "title": "Welcome"}}}]]"""
        ))
        // The text box must be drawn before it can be clicked.
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Welcome to the club" in it } }

        ComposeTexts.click(main, "Welcome to the club")

        // The safe cast keeps waitFor polling until the container holds PostSignUpFragment.
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PostSignUpFragment }
        // The page's view must be a ViewGroup whose first child is a Compose root; either cast
        // throws otherwise.
        val root = (page.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // getOrNull returns null until the root's first child carries an OnClick action, so this
        // polls until that action exists.
        val tap = AppLaunch.waitFor { root.semanticsOwner.rootSemanticsNode.children.firstOrNull()?.config?.getOrNull(SemanticsActions.OnClick) }
        // The action's lambda is nullable, and !! throws if it is null.
        tap.action!!.invoke()
        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment }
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
