/*
 * Produces log text naming an attribute. invoke picks a putAttr method label by type and appends
 * attribute.name cast to a nullable String, so a null name prints as null.
 */
package tracking

import app.compose.EventProperties

class AttributeLogMessage(
    val attribute: EventProperties,
    val type: Int

) : Function0<String> {
    override fun invoke(): String {
        // Any type above 3 gets the putAttrObject label.
        return when (type) {
            0 -> {
                " putAttrDate() ${attribute.name as String?}"
            }
            1 -> {
                " putAttrDateEpoch() ${attribute.name as String?}"
            }
            2 -> {
                " putAttrLocation() ${attribute.name as String?}"
            }
            3 -> {
                " putAttrLocation() ${attribute.name as String?}"
            }
            else -> {
                " putAttrObject() ${attribute.name as String?}"
            }
        }
    }
}
