package app.logging

import kotlin.jvm.functions.Function0
import model.Attribute
import user.AttributeHandler

/**
 * Log message for user attribute handling; [type] 0 is for caching, 1 for an unacceptable
 * unique id and any other value for a saved attribute.
 * @property handler whose tag prefixes the message.
 * @property attribute [Attribute] for which the log is to be printed.
 */
internal class AttributeLogMessage(
    val handler: AttributeHandler,
    val attribute: Attribute,
    val type: Int
) : Function0<String> {

    override fun invoke(): String {
        // Types other than 0 and 1 all produce the saved-attribute text.
        return when (type) {
            0 -> "${handler.tag} cacheAttribute() : Will cache attribute: $attribute"
            // Only the attribute name is logged here, not the whole attribute.
            1 -> "${handler.tag} trackUserAttribute() Not an acceptable unique id ${attribute.name}"
            else -> "${handler.tag} trackUserAttribute(): Saved user attribute: $attribute"
        }
    }
}
