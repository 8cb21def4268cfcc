package api

/**
 * The backend API client under the name the occasions and subscription view models import: the
 * one Retrofit client, app.network2.VennApiClient.
 */
typealias ApiClient = app.network2.VennApiClient
