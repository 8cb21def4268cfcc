package graphqlutil

import kn.GraphQlMutation

/** Writing values into a query's text. */
object QueryText {
    /** [value] as a GraphQL string literal, quoted and escaped. */
    @JvmStatic
    fun appendQuoted(text: StringBuilder, value: String) {
        text.append(GraphQlMutation.quote(value))
    }
}
