package analytics

/**
 * A screen's availability check (isAvailable) under the name the OTP screen gives it: the same
 * interface the other screens implement, so the navigation's availability test finds it.
 */
typealias AnalyticsScreen = app.navigation.AvailabilityCheck
