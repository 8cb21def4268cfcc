package app.outfit

/**
 * State of a subscription module: the placeholder states, or Ready with the subscriptions.
 */
abstract class SubscriptionState
