/*
 * Wraps a mutable list of MetricsService plugins; equality compares the list contents.
 */
package app.analytics

data class LoginPlugins(
    val plugins: ArrayList<MetricsService>
)
