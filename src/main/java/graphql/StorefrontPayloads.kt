package graphql

/** The payload of customerAccessTokenCreate (customerAccessToken, customerUserErrors), as the login's answer handler reads it. */
typealias TokenPayload = storefront.StorefrontObject

/** The customer access token of that payload (accessToken, expiresAt). */
typealias AccessToken = storefront.StorefrontObject
