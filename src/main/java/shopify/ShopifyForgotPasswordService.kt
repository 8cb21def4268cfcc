package shopify

/**
 * The account details' name for the shop's password-reset service: the storefront client holder the
 * graph builds for it (submitEmail sends the customerRecover e-mail).
 */
typealias ShopifyForgotPasswordService = shopify.login.ShopifyGraphClientHolder
