package nn

/**
 * A GraphQL operation being written: the text that toString() gives is sent as the request's
 * application/graphql body.
 */
abstract class GraphQlWriter {
    protected val builder = StringBuilder()

    override fun toString(): String = builder.toString()
}
