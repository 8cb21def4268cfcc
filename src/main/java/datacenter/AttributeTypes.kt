package datacenter

import java.util.Date
import model.AttributeType

/** Picks a MoEngage attribute's type from its value (vendored core): dates are timestamps. */
object AttributeTypes {
    @JvmStatic
    fun typeOf(value: Any?): AttributeType = if (value is Date) AttributeType.TIMESTAMP else AttributeType.GENERAL
}
