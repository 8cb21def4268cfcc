package reactive

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives each result of a subscription.
 */
interface ResultConsumer : Consumer<Any>
