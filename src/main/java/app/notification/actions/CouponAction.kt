/*
 * Wraps a base action with a couponCode string; toString lists all three fields.
 */
package app.notification.actions

class CouponAction(action: Action, val couponCode: String) : Action(action) {
    override fun toString(): String {
        return "CouponAction(actionType=$actionType, payload=$payload, couponCode='$couponCode')"
    }
}
