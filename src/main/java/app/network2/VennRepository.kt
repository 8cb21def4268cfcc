package app.network2

/** The backend client as the basket session and calendar screens hold it (VennApiClient). */
typealias VennRepository = CheckoutRepository
