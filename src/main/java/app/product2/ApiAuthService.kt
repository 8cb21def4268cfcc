package app.product2

/** The auth service as the backend's request interceptor names it. */
typealias ApiAuthService = AuthRepository
