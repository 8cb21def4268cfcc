package app.records

import kotlinx.serialization.json.JsonObject

/** The `data` object of a Storefront GraphQL answer, before it is read as the operation's root. */
class Record(val model: JsonObject)
