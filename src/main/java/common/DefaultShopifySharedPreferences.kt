package common

/** The customer's encrypted preferences, under the name the basket view model casts to. */
typealias DefaultShopifySharedPreferences = app.prefs.CustomerPrefs
