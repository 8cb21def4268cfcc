/*
 * Unchecked exception that carries a message together with an optional cause.
 */
package app.exception

open class WrappedRuntimeException : RuntimeException {

    constructor(message: String, e: Throwable?): super(message,e)
}
