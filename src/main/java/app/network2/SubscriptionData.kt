/*
 * Wraps a list of subscriptions that decodes as empty when the field is missing.
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionData(
	val subscriptions: List<Subscription> = emptyList<Subscription>()
)
