package sdk

/**
 * A factory of the Facebook SDK's access-token caching strategies under this shrunk name; kind 0
 * is the strategy that keeps the token in shared preferences.
 */
class CardSizeDp(val kind: Int)
