package androidx.appcompat.app

import app.records.Record
import kn.HttpFailure
import kn.ResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Response
import z1.ParsedResponse

/**
 * Reads the HTTP answer of a Storefront GraphQL call: a non-2xx status is an [HttpFailure], an
 * answer that is not GraphQL JSON a [ResponseException]; otherwise the `data` object goes through
 * [dataFactory] (as a [Record]) to the operation's root, and each `errors` entry gives its message.
 */
class GraphQLResponseParser(private val dataFactory: Function1<Any?, Any?>) {

    fun parse(response: Response): ParsedResponse {
        if (!response.isSuccessful) throw HttpFailure(response.code, response.message)
        val json = try {
            Json.parseToJsonElement(response.body!!.string()) as JsonObject
        } catch (e: Exception) {
            throw ResponseException("Failed to parse GraphQL http network response", e)
        }
        val errors = (json["errors"] as? JsonArray).orEmpty().map { error ->
            ((error as? JsonObject)?.get("message") as? JsonPrimitive)?.contentOrNull ?: error.toString()
        }
        val data = (json["data"] as? JsonObject)?.let { dataFactory(Record(it)) }
        if (data == null && errors.isEmpty()) {
            throw ResponseException("Failed to parse GraphQL http network response: no data and no errors")
        }
        return ParsedResponse(data, errors)
    }
}
