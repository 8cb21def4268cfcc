package app.analytics

/**
 * The app's analytics as a screen holds it: the same events facade that the other fragments are
 * given (analytics.ProductFeed, sent by app.analytics8.FirebaseAnalyticsTracker).
 */
typealias VennAnalytics = analytics.ProductFeed
