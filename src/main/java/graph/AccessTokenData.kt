package graph

/** A customer access token of a Storefront payload (accessToken, expiresAt), read with get(name). */
typealias AccessTokenData = storefront.StorefrontObject
