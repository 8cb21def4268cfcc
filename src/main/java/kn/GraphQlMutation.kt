package kn

import nn.GraphQlWriter

/**
 * A Storefront GraphQL mutation being written: each [field] adds one mutation with its arguments
 * and the fields it selects from the answer; toString() gives the whole `mutation{...}` text.
 */
class GraphQlMutation : GraphQlWriter() {

    init {
        builder.append("mutation{")
    }

    fun field(name: String, arguments: String, selection: String): GraphQlMutation = apply {
        builder.append(name).append('(').append(arguments).append("){").append(selection).append('}')
    }

    override fun toString(): String = "$builder}"

    companion object {
        /** [value] as a GraphQL string literal. */
        @JvmStatic
        fun quote(value: String): String = buildString {
            append('"')
            for (ch in value) {
                when (ch) {
                    '"' -> append("\\\"")
                    '\\' -> append("\\\\")
                    '\n' -> append("\\n")
                    '\r' -> append("\\r")
                    '\t' -> append("\\t")
                    else -> append(ch)
                }
            }
            append('"')
        }

        /** The fields read from customerUserErrors. */
        const val USER_ERRORS = "customerUserErrors{code field message}"
    }
}
