package app.network2

/** The backend's Retrofit interface, as VennApiClient names it. */
typealias VennRetrofit = VennApiService
