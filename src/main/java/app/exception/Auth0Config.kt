package app.exception

/** The SSO provider's name for the Auth0 tenant settings. */
typealias Auth0Config = auth.Auth0Config
