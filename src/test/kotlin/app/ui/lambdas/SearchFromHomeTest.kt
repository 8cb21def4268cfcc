/*
 * Starts the app, marks notifications managed through PreferenceStore and opens main on the home
 * tab, waiting until its search bar is visible. Typing a term and sending an Enter key press makes
 * main start the search activity. The test checks that intent's extra, builds SearchActivity from
 * it with AppLaunch and waits for the search adapter's list to fill from the backend that the
 * companion starts for the class.
 */
package app.ui.lambdas

import android.app.Application
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.kaiia.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: on the home tab's search bar a term and the search key open
// the search results, which list the backend's products that match the term.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SearchFromHomeTest {

    @Test
    fun theHomeSearchBarOpensTheMatchingProducts() {
        val app = AppLaunch.startApp()
        // A returning customer: the push prompt was answered before.
        PreferenceStore(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)).markNotificationsManaged()
        val main = AppLaunch.openMain(app).get()
        // navigation_one puts HomeFragment in the container.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_one
        // The bar is taken only once it is VISIBLE, since the fragment's view can exist before the
        // bar is shown.
        val searchBar = AppLaunch.waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment)
                ?.view?.findViewById<View>(R.id.searchBarView)?.takeIf { it.visibility == View.VISIBLE }
        }

        val field = searchBar.findViewById<EditText>(R.id.searchQueryEditText)
        field.setText("shirt")
        // A single ACTION_DOWN of Enter is enough to start the search.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val results = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }
        // The term travels as the SEARCH_TERM_EXTRA string extra.
        assertEquals("shirt", results.getStringExtra("SEARCH_TERM_EXTRA"))

        val search = AppLaunch.build(SearchActivity::class.java, app, results).setup().get()
        val found = AppLaunch.waitFor { search.searchAdapter.currentList.takeIf { it.isNotEmpty() } }
        // Of the backend's products, only Linen Shirt matches shirt.
        assertEquals(listOf("Linen Shirt"), found.map { it.name })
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
