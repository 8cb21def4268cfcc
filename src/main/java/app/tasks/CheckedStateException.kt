/*
 * An IllegalStateException built from a message, optionally with an underlying exception kept as
 * its cause.
 */
package app.tasks

class CheckedStateException : IllegalStateException {

    constructor(message: String, kind: Int) : super(message)

    constructor(message: String, cause: Exception) : super(message, cause)
}
