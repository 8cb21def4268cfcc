package kn

/** An object of a Storefront answer under its shrunk names: a mutation payload read with a(field). */
typealias h0_2 = storefront.StorefrontObject

/** The customer access token object of a payload (accessToken, expiresAt). */
typealias d0_2 = storefront.StorefrontObject

/** The payload of customerAccessTokenCreate (customerAccessToken, customerUserErrors). */
typealias e0_2 = storefront.StorefrontObject
