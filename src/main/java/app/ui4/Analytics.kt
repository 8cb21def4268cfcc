package app.ui4

/** The app's analytics facade, as the account screen host names it. */
typealias Analytics = analytics.ProductFeed
