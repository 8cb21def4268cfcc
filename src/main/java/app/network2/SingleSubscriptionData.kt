/*
 * Wraps exactly one Subscription2 under a single serializable property named subscription.
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
data class SingleSubscriptionData(
    val subscription : Subscription2
)
