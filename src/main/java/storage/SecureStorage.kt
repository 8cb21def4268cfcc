package storage

/** The encrypted store of the customer's sign-in (e-mail, password, the shop's access token): [app.prefs.CustomerPrefs]. */
typealias SecureStorage = app.prefs.CustomerPrefs
