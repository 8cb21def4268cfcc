/*
 * Routes screens for a FragmentActivity. Most show methods build a fragment and pass it to
 * showFragment, which clears any OTP or login entries from the back stack and then replaces the
 * fragment container's content in a back-stack transaction. showOnboardingIfNeeded launches a
 * separate onboarding activity once, guarded by a stored flag. navigateStep instead moves an index
 * over the onboarding steps held by OnBoardNavigator. Login screens bypass showFragment and go to
 * the LoginFragmentNavigator.
 */
package app.ui4

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.category2.DiscoverFragment
import app.category2.DiscoverSplitFragment
import app.di.InfoConfigRepository2
import app.discover.state.ShopFragment
import app.home.HomeFragments
import injection.ViewUtils
import app.login.LoginFragmentNavigator
import app.login.LoginPreference
import app.login.LoginScreenType
import app.login.NotificationsFragment
import app.navigation.ToolbarStyle
import app.ui4.AccountFragments as AppHelpers
import app.prefs.PreferenceStore
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings2.ToolbarMode
import app.startscreen.StartFragment
import app.util.BundleUtils
import app.util.collections.ListUtils
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity
import com.dorravex.kaiia.R
import com.dorravex.model.config.OnBoardNavigation
import com.dorravex.model.config.ScreenConfigurations

class MainNavigator(
    val activity: FragmentActivity,
    val vennConfig: VennConfig,
    val loginRouter: LoginFragmentNavigator,
    val onBoardingNavigation: OnBoardNavigator,
    val vennSharedPreferences: VennSharedPreferences
) {
    /**
     * Every showFragment transaction is added to the back stack under this name, whatever fragment
     * tag is passed; showToolbarScreen and showHomeTab also use it as the fragment tag.
     */
    val backstackRootTag = "backstackRootTag"

    fun showToolbarScreen(toolbarStyle: ToolbarMode, handleOtpLoginFlow: Boolean) {
        showFragment(
            AppHelpers.createToolbarFragment(toolbarStyle),
            backstackRootTag,
            handleOtpLoginFlow
        )
    }

    fun showOnboardingIfNeeded() {
        val onboardingPref = "onboardingDone"
        val preferenceStore = vennSharedPreferences as PreferenceStore

        if (!preferenceStore.sharedPreferences.getBoolean(onboardingPref, false)) {
            val onboardingIntent = Intent(activity, OnboardingActivity::class.java)
            onboardingIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(onboardingIntent)
            // The flag is written right after the launch rather than when onboarding ends, so
            // later calls skip the launch even if the onboarding activity was left early.
            ViewUtils.putBooleanValue(preferenceStore.sharedPreferences, onboardingPref, true)
        }
    }

    /**
     * title becomes the fragment's tag, and null gives an untagged fragment. With
     * handleOtpLoginFlow on, which is the default, both back-stack scans run before any pop, so
     * each scan sees the stack as it was on entry.
     */
    fun showFragment(fragment: Fragment, title: String? = null, handleOtpLoginFlow: Boolean = true) {
        if (handleOtpLoginFlow) {
            val findOTPFragment = (0 until activity.supportFragmentManager.backStackEntryCount).any { idx ->
                activity.supportFragmentManager.getBackStackEntryAt(idx).name == "otp_fragment"
            }

            val findLoginFragment = (0 until activity.supportFragmentManager.backStackEntryCount).any { idx ->
                activity.supportFragmentManager.getBackStackEntryAt(idx).name == "LOGIN_FRAGMENT_TAG"
            }

            // Pop the back stack down to the OTP / login entries when present
            if (findOTPFragment) {
                // Each pop removes the named entry and every entry above it. The pops are queued
                // ahead of the commit below, so they run before the replace.
                val supportFragmentManager = activity.supportFragmentManager
                supportFragmentManager.popBackStack("otp_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            if (findLoginFragment) {
                val supportFragmentManager = activity.supportFragmentManager
                supportFragmentManager.popBackStack("LOGIN_FRAGMENT_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        val supportFragmentManager = activity.supportFragmentManager
        supportFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                replace(R.id.fragmentContainer, fragment, title)
                addToBackStack(backstackRootTag)
                commit()
            }
    }

    fun navigateStep(navType: NavigationDirection) {
        // Build step sequence as map navigation -> Fragment
        val onboardNavigationMap = buildMap<OnBoardNavigation, Fragment> {
            for (navigation in onBoardingNavigation.filteredNavigationList) {
                when (navigation) {
                    OnBoardNavigation.NOTIFICATIONS -> {
                        put(OnBoardNavigation.NOTIFICATIONS, NotificationsFragment())
                    }
                    OnBoardNavigation.START -> {
                        put(OnBoardNavigation.START, StartFragment())
                    }
                    OnBoardNavigation.HOME -> {
                        put(OnBoardNavigation.HOME, HomeFragments.newOnboardingHome(null))
                    }
                    else -> {}
                }
            }
        }

        // Update index based on direction
        when (navType) {
            // The index is moved before it is checked, and any other direction reuses the current
            // index.
            NavigationDirection.PREV -> onBoardingNavigation.currentIndex--
            NavigationDirection.NEXT -> onBoardingNavigation.currentIndex++
            else -> {}
        }

        // Determine next destination
        if (onBoardingNavigation.currentIndex >= 0) {
            // When HOME is the first step, a non-negative index neither shows nor pops anything.
            if (ListUtils.firstElement(onboardNavigationMap.keys) != OnBoardNavigation.HOME) {
                // Reaching the last entry pops the back stack instead of showing that entry.
                // Example: with NOTIFICATIONS and START in the map, NEXT from index 0 gives 1, and
                // 1 + 1 equals the size 2, so the stack is popped. NEXT from -1 gives 0 and shows
                // the NotificationsFragment.
                if (onBoardingNavigation.currentIndex + 1 == onboardNavigationMap.size) {
                    activity.supportFragmentManager.popBackStack()
                } else {
                    showFragment(ListUtils.toList(onboardNavigationMap.values)[onBoardingNavigation.currentIndex])
                }
            }
        } else {
            // Going below index 0, for example PREV from 0, closes the activity.
            activity.finish()
        }
    }

    fun showHome(
        addTransactionToBackStack: Boolean,
        offerCodeToApply: CharSequence? = null,
        fastCheckoutMode: Boolean = false
    ) {
        // The transaction is added to the back stack under backstackRootTag whatever
        // addTransactionToBackStack says, because that flag only reaches newHome. The fragment tag
        // is "Home".
        showFragment(
            HomeFragments.newHome(addTransactionToBackStack, offerCodeToApply, fastCheckoutMode, null),
            "Home"
        )
    }

    fun showMainTab(
        cameFromVComponent: Boolean,
        goToSmartSearch: Boolean,
        tabSmartSearch: Boolean,
        selectedTabIndex: Int
    ) {
        val config = vennConfig as InfoConfigRepository2
        // Shop is chosen whenever the info config has a Shop screen configuration; otherwise
        // splitDiscover picks the split Discover screen over the plain one. Only the Shop fragment
        // gets container, style and search arguments, while both Discover screens get just the
        // start tab index.
        if (config.getInfoConfig().screenConfigurations[ScreenConfigurations.Shop] != null) {
            val fragment: Fragment = ShopFragment()
            fragment.arguments = BundleUtils.createBundle(
                "BUNDLE_CONTAINER_ID" to R.id.fragmentContainer,
                "BUNDLE_FRAGMENT_STYLE" to ToolbarStyle.SearchBar,
                "BUNDLE_SELECTED_TAB_INDEX" to selectedTabIndex,
                "BUNDLE_COME_FROM_V_COMPONET" to cameFromVComponent,
                "BUNDLE_GO_TO_SMART_SEARCH" to goToSmartSearch,
                "BUNDLE_TAB_SMART_SEARCH" to tabSmartSearch
            )
            showFragment(fragment)
        } else if (config.getInfoConfig().splitDiscover) {
            val fragment: Fragment = DiscoverSplitFragment()
            fragment.arguments = BundleUtils.createBundle("BUNDLE_START_TAB_INDEX" to selectedTabIndex)
            showFragment(fragment)
        } else {
            val fragment: Fragment = DiscoverFragment()
            fragment.arguments = BundleUtils.createBundle("BUNDLE_START_TAB_INDEX" to selectedTabIndex)
            showFragment(fragment)
        }
    }

    fun showNotifications() {
        showFragment(NotificationsFragment())
    }

    fun showHomeTab(handleOtpLoginFlow: Boolean) {
        showFragment(HomeFragments.newHomeTab(true), backstackRootTag, handleOtpLoginFlow)
    }

    fun showLogin(
        toolbarStyle: ToolbarMode,
        screenType: LoginScreenType = LoginScreenType.AccountLogin,
        loginPreference: LoginPreference = LoginPreference.Login
    ) {
        showLoginScreen(toolbarStyle, screenType, loginPreference)
    }

    fun showLoginScreen(
        toolbarStyle: ToolbarMode,
        screenType: LoginScreenType,
        loginPreference: LoginPreference
    ) {
        // Goes through the login router rather than showFragment, so no OTP or login entries are
        // popped on this path.
        loginRouter.showLoginScreen(toolbarStyle, screenType, loginPreference)
    }

    // MainActivity's names for the screens above.

    fun showScreen(fragment: Fragment) {
        showFragment(fragment)
    }

    /** The account screen under the toolbar of [toolbarStyle]. */
    fun showAccount(toolbarStyle: ToolbarMode, handleOtpLoginFlow: Boolean) {
        showToolbarScreen(toolbarStyle, handleOtpLoginFlow)
    }

    /** The push permission screen of the onboarding. */
    fun showPushPermissions() {
        showNotifications()
    }

    fun navigateOnBoarding(navType: NavigationDirection) {
        navigateStep(navType)
    }
}
