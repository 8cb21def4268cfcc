package prefs

/** The callers' name for [app.prefs.CustomerPrefs], the customer's encrypted preferences. */
typealias ShopifySharedPreferencesImpl = app.prefs.CustomerPrefs
