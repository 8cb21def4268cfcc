package app.network2

/** A customer's subscription, as the subscriptions list names it. */
typealias Subscription = Subscription2
