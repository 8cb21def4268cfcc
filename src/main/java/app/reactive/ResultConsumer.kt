package app.reactive

import io.reactivex.rxjava3.functions.Consumer

/** A handler of a request's outcome, its success value or its error alike, by the caller's kind. */
interface ResultConsumer : Consumer<Any> {
    override fun accept(result: Any)
}
