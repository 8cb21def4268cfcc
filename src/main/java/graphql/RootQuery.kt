package graphql

import nn.GraphQlWriter

/**
 * A Storefront GraphQL query written into [text] (which the caller opens with `query {` and
 * closes): each [startField] adds a root field; toString() is the whole text sent.
 */
open class RootQuery(protected val text: StringBuilder) : GraphQlWriter() {

    fun startField(name: String): RootQuery = apply { text.append(name) }

    override fun toString(): String = text.toString()
}

/** The selection of a customer object, written into the same text as its query. */
class CustomerQuery(text: StringBuilder) : RootQuery(text)
