/*
 * A no-argument function object returning a fixed label string, joined from two constants, for a
 * platform-origin check.
 */
package app.push2

import app.notify.dispatch.PushHelper

class PlatformCheckLambda(
    private val owner: PushHelper,
) : () -> String {
    override fun invoke(): String = " isFromMoEngagePlatform() : " + "PushBase_6.7.1_MoEPushHelper"
}
