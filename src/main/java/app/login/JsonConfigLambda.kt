/*
 * Json builder step that makes decoding skip keys the target class lacks.
 */
package app.login

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigLambda : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
