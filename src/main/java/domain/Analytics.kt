package domain

/**
 * The analytics service WishlistRepository reports bookmark events to: the app's tracker
 * (app.analytics8.FirebaseAnalyticsTracker, which it casts to).
 */
typealias Analytics = tracking.Analytics
