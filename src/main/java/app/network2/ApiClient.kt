package app.network2

/** The backend client under the name the storefront login uses (Java callers name VennApiClient). */
typealias ApiClient = VennApiClient
