package datacenter

import java.util.Date
import model.AttributeType

/** Picks a MoEngage attribute's type from its value (vendored core): dates are timestamps, locations locations. */
object AttributeTypes {
    @JvmStatic
    fun typeOf(value: Any?): AttributeType = when (value) {
        is Date -> AttributeType.TIMESTAMP
        is android.location.Location -> AttributeType.LOCATION
        else -> AttributeType.GENERAL
    }
}
