package inapp.repository

import kotlin.jvm.internal.Lambda
import payloadparsing.JsonPayloadHolder

/**
 * A [kotlin.jvm.functions.Function0] that returns the message for one of the
 * payload parsing steps of [source], selected by [kind].
 */
class JsonErrorMessage(
    @JvmField val source: JsonPayloadHolder,
    @JvmField val kind: Int
) : Lambda<String>(0), kotlin.jvm.functions.Function0<String> {

    /**
     * Kinds 0 to 2 pick a named step; any other value, negatives included, gives the hasTemplate()
     * message.
     */
    override fun invoke(): String = when (kind) {
        0 -> " actionButtonsFromJson() : ${source.tag}"
        1 -> " buttonFromJson() : ${source.tag}"
        2 -> " getText() : ${source.tag}"
        else -> " hasTemplate() : ${source.tag}"
    }
}
