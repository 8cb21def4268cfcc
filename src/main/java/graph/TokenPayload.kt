package graph

/** The payload of customerAccessTokenCreateWithMultipass (customerAccessToken, customerUserErrors), read with get(name). */
typealias TokenPayload = storefront.StorefrontObject
