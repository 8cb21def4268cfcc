package auth

/**
 * The Auth0 tenant the SSO provider signs in against: its domain (an http or https URL, from
 * R.string.com_auth0_domain) and the application's client id (R.string.auth0_client_id).
 */
data class Auth0Config(val domain: String, val clientId: String)
