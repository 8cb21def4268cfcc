/*
 * State holding the packed subscriptions published after a successful load or cancellation.
 */
package app.outfit

data class Ready(val data: List<PackedSubscription>) : SubscriptionState()
