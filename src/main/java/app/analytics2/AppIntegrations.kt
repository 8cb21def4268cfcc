package app.analytics2

/** The application's name for the Adjust integration it initialises at start. */
typealias AppIntegrations = AdjustAnalytics
