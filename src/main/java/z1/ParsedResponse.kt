package z1

/**
 * One Storefront GraphQL answer as the response parser reads it: the `data` object of the reply
 * (the operation's root, e.g. the mutation's payloads) and the messages of its `errors` entries.
 * A reply can carry both: the server may answer part of an operation and report the rest.
 */
data class ParsedResponse(
    val data: Any?,
    val errors: List<String> = emptyList(),
) {
    val hasErrors: Boolean get() = errors.isNotEmpty()

    /** The shrunk names of [data] and [errors]. */
    val c: Any? get() = data
    val d: List<String> get() = errors
}
