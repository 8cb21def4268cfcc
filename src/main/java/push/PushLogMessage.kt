package push

import components.PushBaseHelper

/** Log lines of the MoEngage push module's entry points (vendored core), chosen by kind. */
class PushLogMessage(val helper: PushBaseHelper, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> helper.tag + " isFromMoEngagePlatform() : "
        else -> helper.tag + " onInitialised() : "
    }
}
