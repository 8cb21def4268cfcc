/*
 * Checks that LocaleDisplayNameMapper names a language code in the JVM's default locale, which the
 * test switches between English and German.
 */
package app.markets

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

// The markets sheet (MarketsConfigContent) lists a market's languages by these display names.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleDisplayNameMapperTest {
    @Test
    fun languageCodeBecomesItsNameInTheDefaultLocale() {
        val before = Locale.getDefault()
        // The default locale is JVM-wide, so the finally block restores the saved one even when an
        // assertion fails; otherwise later tests in the run would see German.
        try {
            Locale.setDefault(Locale.ENGLISH)
            assertEquals("French", LocaleDisplayNameMapper("fr"))
            Locale.setDefault(Locale.GERMAN)
            assertEquals("Französisch", LocaleDisplayNameMapper("fr"))
        } finally {
            Locale.setDefault(before)
        }
    }
}
