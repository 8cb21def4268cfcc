package network

/** The backend API client under the name the account screen's view model takes it. */
typealias VennEndpoint = app.network2.VennApiClient
