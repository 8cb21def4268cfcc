package logging

import java.util.Collections

/**
 * The holder of the MoEngage core's SDK-wide log adapters (vendored core): value is their
 * synchronized set, which Logger3 fills with the logcat adapter and prints through. kind is the
 * holder's id among the shrunk holders (29 for this one).
 */
class SdkAdapterHolder(val kind: Int) {
    @JvmField
    val value: MutableSet<Logger2> = Collections.synchronizedSet(mutableSetOf())
}
