package core

/** The basket view model's name for the checkout settings of the app graph. */
typealias ReleaseValues = app.product2.CartRepository
