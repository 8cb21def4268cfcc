package app.session

/** The signed-in customer's store session (access and login tokens), as the screens name it. */
typealias SessionStore = app.product2.ShopifySharedPreferences
