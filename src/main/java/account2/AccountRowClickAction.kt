/*
 * Runs the action for one tapped account row, chosen by a fixed index. Indexes 0, 1, 2 and 9 open
 * links from the config through buttonLinker, 3 logs out, 8 calls p_2.P1, and the rest navigate
 * through the router cast to AppNavigator. Fragment state is read when the row is clicked, not
 * when the action is built.
 */
package account2

import androidx.lifecycle.lifecycleScope
import app.di.InfoConfigRepository2
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.launch
import links.openLink
import app.ui4.AppNavigator
import app.fragments.OrdersFragment
import app.settings2.BusinessDetailsFragment
import timber.log.Timber

/**
 * Action to handle clicks on the account rows.
 *
 * @param index Selects which row action is run.
 */
class AccountRowClickAction(private val fragment: AccountFragment2, private val index: Int) :
    Function0<Unit> {

    /**
     * As a Function0<Unit>, an instance can serve wherever a () -> Unit click listener is
     * expected, such as ClickableRowItem.action.
     */
    override fun invoke() {
        // Delegating here means each click re-reads router, buttonLinker and config from the
        // fragment.
        performAction()
    }

    /**
     * Performs the action selected by the index.
     */
    private fun performAction() {
        // Indexes above 11 or below 0 reach the else branch, so they open settings like 10 and 11.
        when (index) {
            0 -> {
                Timber.d("Clicked phone link")
                // The link is looked up on every click, so the value comes from the config current
                // at that moment.
                openLink(
                    fragment.buttonLinker,
                    (fragment.vennConfig as InfoConfigRepository2).infoConfig.profilePhoneLink
                )
            }

            1 -> {
                Timber.d("Clicked whatsapp")
                openLink(
                    fragment.buttonLinker,
                    (fragment.vennConfig as InfoConfigRepository2).infoConfig.profileWhatsappLink
                )
            }

            2 -> {
                Timber.d("Clicked email")
                openLink(
                    fragment.buttonLinker,
                    (fragment.vennConfig as InfoConfigRepository2).infoConfig.emailLink
                )
            }

            3 -> {
                Timber.d("Clicked logout")
                fragment.run {
                    // The reset runs in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment's lifecycle is destroyed first.
                    lifecycleScope.launch {
                        cachedDataClearer.resetAllData()
                    }.invokeOnCompletion {
                        // invokeOnCompletion fires on normal completion, failure or cancellation,
                        // so the cache is cleared and the splash screen shown even when the reset
                        // did not finish.
                        clearAppCache {
                            router.replaceScreen(
                                SplashFragment1()
                            )
                        }
                    }
                }
            }

            4 -> {
                // Each AppNavigator cast throws ClassCastException if the fragment's router is
                // another type.
                Timber.d("Clicked account_details")
                (fragment.router as AppNavigator).showAccountDetails()
            }
            5 -> {
                (fragment.router as AppNavigator).replaceScreen(
                    BusinessDetailsFragment(),
                    null
                )
                // Unlike the other rows, this one logs after navigating, so a throwing navigation
                // skips the log.
                Timber.d("Clicked business_details")
            }
            6 -> {
                Timber.d("Clicked addresses")
                (fragment.router as AppNavigator).showAddresses()
            }

            7 -> {
                Timber.d("Clicked orders")
                (fragment.router as AppNavigator).showFragment(OrdersFragment(), "orders")
            }

            8 -> {
                Timber.d("Clicked wishlist")
                p_2.P1(fragment.router, true, 2)
            }

            // This row opens the returns link without logging.
            9 -> {
                openLink(
                    fragment.buttonLinker,
                    (fragment.vennConfig as InfoConfigRepository2).infoConfig.profileReturnsLink
                )
            }

            10 -> {
                Timber.d("Clicked currency")
                (fragment.router as AppNavigator).navigateToSettings()
            }

            11 -> {
                Timber.d("Clicked store location")
                (fragment.router as AppNavigator).navigateToSettings()
            }

            else -> {
                Timber.d("Clicked language")
                (fragment.router as AppNavigator).navigateToSettings()
            }
        }
    }
}
