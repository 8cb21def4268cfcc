package settings

/** The app's shared preferences as the graph's provider module names them. */
typealias AppSharedPreferences = app.product2.AppSharedPreferences
