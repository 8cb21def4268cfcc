/*
 * Holds a mutable list of EventTracker plugins in a data class compared by value.
 */
package app.analytics

data class AnalyticsPlugins(
    val plugins: ArrayList<EventTracker>
)
