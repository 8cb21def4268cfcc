/*
 * Turns a language code into its name in the JVM's default locale.
 */
package app.markets

import java.util.Locale

internal object LocaleDisplayNameMapper : (String) -> String {
    override fun invoke(code: String): String = Locale(code).displayName
}
