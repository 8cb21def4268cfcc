package app.category.worker

import kotlin.jvm.internal.p_2

/**
 * Looks up the current customer's recharge subscription and opens its portal
 * when the lookup succeeds. All exceptions are swallowed.
 */
suspend fun LinkHandler.subscriptionPortalCoroutine() {
    // With no customer id or a failed fetch, this returns silently. The portal opens only when the
    // banner reports success.
    val banner = try {
        val cid = vennSharedPreferences.customer?.id ?: return
        vennEndpoint.fetchBanner(cid)
    } catch (e: Exception) {
        return
    }
    try {
        if (banner?.success == true) {
            router.openWebPage(banner.data.portalUrl, "Manage Subscription", true, false)
        }
    } catch (e: Exception) {}
}
