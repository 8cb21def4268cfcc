/*
 * Hosts the app's bottom tab bar and decides which screen the user lands on at launch. onCreate
 * inflates the view binding inside a ComposeView, builds the tab items through initTabBarAction
 * and starts background refreshes, update checks and the notification permission request.
 * initStartup, once the chosen clone store is known or currency loading has finished, calls
 * setupBottomNavigation and then routeOnLaunch. setupBottomNavigation inflates a menu sized to the
 * tab count, styles it and ties badges to basket and bookmark streams. Every tab selection then
 * goes through processBottomNavigationSelectedItem, which restyles the items via
 * updateTabBarItems. binding must be assigned before any tab method runs, because they all read
 * binding.navView.
 */
package com.dorravex.android.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.BackPressCallbacks
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics3.AppsFlyerAnalytics.initAppsFlyer as applyAppsFlyerConsent
import appui.LoginService
import app.settings2.ToolbarMode
import app.basket.BasketManager
import app.plp.ProductBookmarks
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker
import com.dorravex.android.ui.login.LoginEmailViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.OnBoardNavigation
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.presentation.currency.CurrencyViewModel
import com.dorravex.presentation.discover.CategoryViewModel
import app.product2.LinkOpener
import androidx.core.graphics.drawable.toBitmap as renderToBitmap
import java.util.Locale
import javax.inject.Inject
import app.navbar.KeyboardVisibilityListener
import keyboard.KeyboardVisibilityListenerCallback
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.login.LoginScreenType as LoginRoute
import app.ui4.ActivityInjectorBase
import app.ui4.AppNavigator as AppRouter
import app.ui4.BottomNavVisibilityCallbacks
import app.ui4.GdprConsentClickListener
import app.ui4.CalendarFragment
import app.ui4.MainNavigator
import app.ui4.MainActivityResultHandler
import app.ui4.initTabBarAction
import app.ui4.delayedLoadAction
import app.ui4.MainTab
import app.ui4.NavigationDirection
import app.ui4.OnBoardNavigator
import app.ui4.SerializableLinkConfig
import app.product3.OccasionsFragment
import pages.newPageFragment
import app.prefs.CustomerPrefs
import app.prefs.LocalePrefs
import app.navigation.Router
import app.navigation.ScreenId
import app.navigation.Typefaces
import rx.applySchedulers
import app.registry.ComponentHolder
import app.di.PushScheduler
import app.di.StoreLocaleManager
import app.di.UserDataResetter
import app.ui4.SettingsSheet as HiltSettingsFragment
import injection.putBoolean
import styling.buildStyledText
import app.outfit.SubscriptionManagementFragment
import timber.log.Timber
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.binding.ActivityMainBinding as DynamicViewBinding

/**
 * Activity that owns the tab bar binding, the launch routing and the activity result and
 * permission callbacks; most collaborators are field-injected, so they are only usable after
 * injection has run.
 */
public class MainActivity : ActivityInjectorBase(1), ComponentHolder {
    public companion object {
        public const val NO_FLAGS: Int = 0

        @JvmStatic
        fun initStartup(activity: MainActivity) {
            // Any non-null stored value, even an empty one, takes the immediate path without
            // waiting for currency loading.
            val cloneStoreId = activity.vennSharedPreferences.sharedPreferences.getString("selectedCloneStore", null)
            if (cloneStoreId != null) {
                activity.setupBottomNavigation()
                activity.routeOnLaunch()
                return
            }
            // The observer is bound to the activity's lifecycle, so the callbacks run only while
            // the activity is at least started.
            activity.currencyViewModel.loading.observe(activity) { finished ->
                // loading holds false until the country detection has finished.
                if (!finished) return@observe
                activity.setupBottomNavigation()
                activity.routeOnLaunch()
            }
        }
    }

    /**
     * Both extras are read from the intent on first access and cached, so later changes to the
     * intent are not seen.
     */
    private val deepLinkExtra: String? by lazy { intent.getStringExtra("DEEP_LINK_EXTRA") }
    private val comeFromLogin: Boolean by lazy { intent.getBooleanExtra("COME_FROM_LOGIN", false) }

    /**
     * Activity-scoped view models; onCreate touches currencyViewModel and categoryViewModel so
     * they are created before the tab setup runs.
     */
    private val currencyViewModel: CurrencyViewModel by viewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()
    internal val tabBarViewModel: TabBarViewModel by viewModels()
    private val loginEmailViewModel: LoginEmailViewModel by viewModels()

    /**
     * Held as a single instance so setupBottomNavigation registers the same listener on every
     * call; it only forwards to processBottomNavigationSelectedItem.
     */
    private val navigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { menuItem -> processBottomNavigationSelectedItem(menuItem) }

    @Inject lateinit var shopifySharedPreferences: CustomerPrefs
    @Inject lateinit var storeLocaleManager: StoreLocaleManager
    @Inject lateinit var loginService: LoginService
    @Inject lateinit var localeSharedPreferences: LocalePrefs
    @Inject lateinit var cachedDataClearer: UserDataResetter
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var automaticPushNotificationService: PushScheduler
    @Inject lateinit var onBoardingNavigation: OnBoardNavigator
    @Inject lateinit var bookmarksServiceV2: ProductBookmarks
    /**
     * Assigned in onCreate; its callback hides the tab bar while the keyboard is shown.
     */
    lateinit var keyboardVisibilityListener: KeyboardVisibilityListener
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Assigned in onCreate from an inflated layout; every tab bar method reaches the
     * BottomNavigationView through binding.navView.
     */
    internal lateinit var binding: DynamicViewBinding
    internal lateinit var navigationListener: BottomNavVisibilityCallbacks
    /**
     * Recorded by setInitialTab together with the two flags below.
     */
    private var pendingTabIndex = 0
    private var pendingFlagA = false
    private var pendingFlagB = false
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var mainActivityRouter: MainNavigator
    @Inject lateinit var router: Router
    @Inject lateinit var basketService: BasketManager
    @Inject lateinit var vennSharedPreferences: VennSharedPreferences
    @Inject lateinit var buttonLinker: ButtonLinker
    /**
     * Badge subscriptions from setupBottomNavigation are added to the base class's
     * createDestroyDisposable through this getter.
     */
    private val compositeDisposable get() = createDestroyDisposable

    override fun getScreenName(): String
        = ""

    /** Styles the titles, icons and badges of the tab bar items for the selected item. */
    public fun updateTabBarItems(selectedMenuItem: Int?) {
        // Walks only the first getTabCount ids of menuItemIds, so with a count of 3 only three
        // menu items are styled even when more ids exist.
        tabBarViewModel.menuItemIds.take(tabBarViewModel.getTabCount()).forEach { index ->
            val menuItemId: Int = index.toInt()
            // findItem returns null for ids the inflated menu lacks, and such ids are skipped by
            // the null check below.
            val menuItem: MenuItem? = binding.navView.menu.findItem(menuItemId)
            val tabBarItem = tabBarViewModel.getItem(menuItemId)
            if (menuItem != null && tabBarItem != null) {
                val actionView = menuItem.actionView
                // The action view, when a menu item has one, gets the configured tab bar
                // background colour.
                actionView?.setBackgroundColor(p_2.i1(vennConfig.theme().tabBarBackgroundColor.color))

                val itemTitle = tabBarItem.title
                // The selected item uses the selected font size, colour and typeface; every other
                // item uses the plain ones, and both titles get a trailing non-breaking space.
                menuItem.title =
                    if (selectedMenuItem != null && selectedMenuItem == menuItemId) buildStyledText(
                        "$itemTitle\u00A0",
                        vennConfig.theme().tabBarFontSizeSelected,
                        p_2.i1(vennConfig.theme().tabBarFontColorSelected.color),
                        vennConfig.theme().tabBarFontTypeSelected,
                        typefaces
                    ) else buildStyledText(
                        "$itemTitle\u00A0",
                        vennConfig.theme().tabBarFontSize,
                        p_2.i1(vennConfig.theme().tabBarFontColor.color),
                        vennConfig.theme().tabBarFontType,
                        typefaces
                    )

                // The icon size resource depends on whether the title is empty or the theme
                // removes tab texts.
                binding.navView.setItemIconSizeRes(
                    if (itemTitle.isEmpty() || vennConfig.theme().removeTabBarItemsText) R.dimen.tab_bar_icon_size
                    else R.dimen.tab_bar_icon_not_title_size
                )

                // Null means no item counts as selected, so every item gets its unselected
                // styling.
                val isSelected = selectedMenuItem != null && selectedMenuItem == menuItemId
                val useColorFilter = tabBarItem.tintIcons
                val notSelectedIcon = tabBarItem.icon
                val selectedIcon = tabBarItem.selectedIcon
                // Both state icons are needed; otherwise the icon resource is used
                val icon = if (notSelectedIcon != null && selectedIcon != null) {
                    if (isSelected) {
                        if (useColorFilter) {
                            // With tinting enabled, the selected tint is applied to the selected
                            // icon with SRC_ATOP; a null tint leaves the icon's own colours.
                            tabBarItem.selectedTint?.let { selectedIcon.setColorFilter(it.toInt(), PorterDuff.Mode.SRC_ATOP) }
                        }
                        selectedIcon
                    } else {
                        if (useColorFilter) {
                            tabBarItem.unselectedTint?.let { notSelectedIcon.setColorFilter(it.toInt(), PorterDuff.Mode.SRC_ATOP) }
                        }
                        notSelectedIcon
                    }
                } else {
                    // Fallback to the item's icon resource; the non-null assertion throws if the
                    // resource cannot be loaded.
                    ContextCompat.getDrawable(this, tabBarItem.iconRes)!!
                }

                menuItem.icon = icon

                // The item view is looked up by the same menu item id the tab bar uses for its
                // child views.
                val tabItem = binding.navView.findViewById<View>(tabBarItem.menuItemId)
                val notificationsBadgeRoot = tabItem.findViewById<View>(R.id.notificationsBadgeRoot)
                // Returns from the lambda only, so this acts as a continue and the remaining items
                // are still styled.
                if (notificationsBadgeRoot == null) return@forEach
                // The notifications badge is hidden on the selected tab and shown on every other
                // tab.
                notificationsBadgeRoot.visibility = if (isSelected) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Stores the requested tab and flags, then selects the Discover tab, falling back to
     * navigation_two when no Discover item exists; tabIndex itself does not choose the tab here.
     */
    public fun setInitialTab(tabIndex: Int, firstFlag: Boolean, secondFlag: Boolean) {
        pendingTabIndex = tabIndex
        pendingFlagA = firstFlag
        pendingFlagB = secondFlag
        // Setting selectedItemId goes through the selection listener, so the tab screen is shown
        // and the items are restyled.
        binding.navView.selectedItemId = tabBarViewModel.items
            .firstOrNull { item -> item.type == MainTab.Discover }?.menuItemId
            ?: R.id.navigation_two
    }

    /**
     * Applies analytics consent first, then routes in priority order: a deep link from the intent,
     * then configured onboarding, then the start screen, settings, login or push permission
     * prompt.
     */
    public fun routeOnLaunch() {
        val currentCountry = localeSharedPreferences.getCurrentCountry()
        // Country codes for which the consent flow is used; any other country gets analytics
        // enabled without asking.
        val gdprCountries = listOf(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR",
            "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "SE", "SI", "SK",
            "CH", "GB"
        )
        // The stored country is upper-cased before the lookup, so "de" matches "DE".
        if (gdprCountries.contains(currentCountry.uppercase(Locale.getDefault()))) {
            // When this flag is set the stored choices are applied again; otherwise a dialog that
            // cannot be cancelled asks the user, and GdprConsentClickListener handles the allow
            // (0) and refuse (1) buttons.
            if (vennSharedPreferences.gdprConsent.isAskForGdprConsent) {
                // The AppsFlyer consent is only applied when AppsFlyer is configured; the Firebase
                // collection flag is always set from the stored choice.
                if (vennConfig.appConfig().appsFlyerConfig != null) {
                    applyAppsFlyerConsent(this, vennSharedPreferences.gdprConsent.appsflyerConsentDataUsage)
                }
                FirebaseAnalytics.getInstance(this)
                    .setAnalyticsCollectionEnabled(vennSharedPreferences.gdprConsent.firebaseCollectionEnabled)
            } else {
                val consentDialogBuilder = AlertDialog.Builder(this)
                consentDialogBuilder.setCancelable(false)
                consentDialogBuilder.setTitle(getString(R.string.apps_consent_title, getString(R.string.app_name)))
                consentDialogBuilder.setMessage(R.string.apps_consent_content)
                consentDialogBuilder.setPositiveButton(R.string.apps_consent_allow, GdprConsentClickListener(this, 0))
                consentDialogBuilder.setNegativeButton(R.string.apps_consent_no, GdprConsentClickListener(this, 1))
                consentDialogBuilder.create().show()
            }
        } else {
            // Outside the listed countries AppsFlyer is started with non-GDPR consent and Firebase
            // collection is turned on.
            AppsFlyerLib.getInstance().setConsentData(AppsFlyerConsent.forNonGDPRUser())
            AppsFlyerLib.getInstance().start(applicationContext)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        }

        // A missing extra or a value that is not a ScreenId yields null, which sends routing down
        // the onboarding or start screen branches.
        val screenId = intent.extras?.getSerializable("DEEP_LINK_TYPE") as? ScreenId
        // The first-install onboarding pages, when configured, open once over the launch route.
        if (screenId == null && vennConfig.appConfig().firstInstallOnboardingTheme != null) mainActivityRouter.showOnboardingIfNeeded()
        // The deep link extra is the payload for most targets; where a string is required, a
        // missing extra is passed as an empty string.
        if (screenId != null) {
            when (intent.extras?.getSerializable("DEEP_LINK_TYPE") as? ScreenId) {
                ScreenId.PAGE -> mainActivityRouter.showScreen(newPageFragment(deepLinkExtra ?: ""))
                ScreenId.Category -> {
                    val deepLink = deepLinkExtra
                    // Category navigation only happens when the extra is present; a missing value
                    // does nothing.
                    if (deepLink != null) p_2.S1(router, deepLink, null, 6)
                }
                ScreenId.STORY -> router.showStory(deepLinkExtra ?: "")
                ScreenId.Product -> p_2.T1(router, deepLinkExtra ?: "")
                ScreenId.Basket -> p_2.P1(router, false, 3)
                ScreenId.SubscriptionManagement -> {
                    val subscriptionProfileFragment = SubscriptionManagementFragment()
                    router.showFragment(subscriptionProfileFragment, "SubscriptionManagement")
                }
                ScreenId.Calendar -> router.showFragment(CalendarFragment(), "Calendar")
                // The result comes back in onActivityResult under the same request code 1338,
                // where the returned link is opened.
                ScreenId.Concierge -> startActivityForResult(Intent(this, ConciergeActivity::class.java), 1338)
                ScreenId.Profile -> {
                    // Account is shown only when logged in and a customer record is stored; either
                    // missing sends the user to login.
                    if (shopifySharedPreferences.isLoggedIn() && vennSharedPreferences.customer != null) {
                        mainActivityRouter.showAccount(ToolbarMode.WithBasket, false)
                    } else {
                        mainActivityRouter.showLogin(ToolbarMode.WithBasket)
                    }
                }
                ScreenId.RE_ORDER -> router.showAccount(false)
                ScreenId.Occasions -> router.showFragment(OccasionsFragment(), "occasions")
                ScreenId.TIER_PERK -> {
                    // Picks the concierge links whose requiredTag is among the customer's tags and
                    // opens the first one; with no customer or no match, the start screen is
                    // shown.
                    val perks = vennConfig.appConfig().conciergeLinks
                    val userPerks = perks.filter { vennSharedPreferences.customer?.tags?.contains(it.requiredTag) == true }
                    if (userPerks.isNotEmpty()) {
                        LinkOpener.openLink(buttonLinker, userPerks.first())
                    } else {
                        router.showStartScreen()
                    }
                }
                // The same extra is passed as both checkout arguments.
                ScreenId.CHECKOUT -> router.showCheckout(deepLinkExtra ?: "", deepLinkExtra ?: "")
                ScreenId.SETTINGS -> {
                    val settingsFragment = HiltSettingsFragment()
                    // The settings sheet is shown on the fragment manager of the activity held by
                    // the router.
                    settingsFragment.show((router as AppRouter).activity.supportFragmentManager, null)
                }
                ScreenId.TabBar -> try {
                    // The extra is parsed as a tab index: "2" selects the third tab, a missing
                    // extra selects the first tab, and "abc" throws NumberFormatException, which
                    // is caught below.
                    selectTabByIndex(deepLinkExtra?.toInt() ?: 0)
                } catch (ex: Exception) {
                    // A value that is not a tab index is ignored
                }
                ScreenId.Blog -> router.openBlogPost(deepLinkExtra ?: "")
                ScreenId.BlogCategory -> router.openBlogCategory(deepLinkExtra ?: "", null)
                ScreenId.ContactTray -> router.goToSupport()
                ScreenId.Appointments -> router.openAppointments(false)
                else -> { /* NO OP */
                }
            }
        } else if (vennConfig.appConfig().onBoardNavigation != null) {
            // Starts from the configured onboarding screens and drops the ones that no longer
            // apply before navigating forward.
            val onBoarding = onBoardingNavigation
            val configuredScreens = onBoarding.configuredScreens
            // Example: configured [START, NOTIFICATIONS, X] with notifications already managed and
            // the user logged in leaves [X]; a null or empty configuration gives an empty list.
            val screens: List<OnBoardNavigation> = if (!configuredScreens.isNullOrEmpty()) {
                val remainingScreens = configuredScreens.toMutableList()
                if (remainingScreens.contains(OnBoardNavigation.NOTIFICATIONS)
                    && onBoarding.vennSharedPreferences.sharedPreferences.getBoolean("notificationsManaged", false)
                ) {
                    remainingScreens.remove(OnBoardNavigation.NOTIFICATIONS)
                }
                if (remainingScreens.contains(OnBoardNavigation.START) && onBoarding.shopifySharedPreferences.isLoggedIn()) {
                    remainingScreens.remove(OnBoardNavigation.START)
                }
                remainingScreens
            } else {
                emptyList()
            }
            // The filtered list must be stored before navigateOnBoarding, which moves through
            // these screens.
            onBoarding.screens = screens
            mainActivityRouter.navigateOnBoarding(NavigationDirection.NEXT)
        } else {
            // The settings sheet waits for currency loading to finish; this branch does not set
            // the settingsShown flag.
            if (vennConfig.appConfig().showSettingsAtStart && !vennSharedPreferences.sharedPreferences.getBoolean("settingsShown", false)) {
                currencyViewModel.loading.observe(this) { finished ->
                    if (!finished) return@observe
                    HiltSettingsFragment().show(supportFragmentManager, null)
                }
            } else if (vennConfig.appConfig().screenConfigurations.containsKey(ScreenConfigurations.StartScreen)) {
                // With no start link, the start screen is skipped when arriving from login or when
                // the style is Tao and the user is logged in; any other style always shows it.
                if (vennSharedPreferences.startLink() == null) {
                    if (!comeFromLogin) {
                        if ((vennConfig.appConfig().screenConfigurations[ScreenConfigurations.StartScreen] == VennStyles.Tao && !shopifySharedPreferences.isLoggedIn())
                            || (vennConfig.appConfig().screenConfigurations[ScreenConfigurations.StartScreen] != VennStyles.Tao)
                        ) {
                            router.showStartScreen()
                        }
                    }
                } else {
                    // With a start link, an account-required config sends a logged-out user to
                    // login first; otherwise the link is opened.
                    if (vennConfig.appConfig().accountRequired && !shopifySharedPreferences.isLoggedIn()) {
                        mainActivityRouter.showLogin(ToolbarMode.NoToolbar, LoginRoute.AppLogin)
                    } else {
                        if (vennSharedPreferences.startLink() != null) {
                            LinkOpener.openLink(buttonLinker, vennSharedPreferences.startLink()!!)
                        }
                    }
                }
            } else if (vennConfig.appConfig().accountRequired && !shopifySharedPreferences.isLoggedIn()) {
                // Without a start screen configuration, an account-required config still forces
                // the login screen for logged-out users.
                mainActivityRouter.showLogin(ToolbarMode.NoToolbar, LoginRoute.AppLogin)
            } else if (vennConfig.theme().notificationsTheme != null) {
                // The push permission screen appears only when notifications are not yet managed
                // and a PushPermissions screen is configured.
                if (!vennSharedPreferences.sharedPreferences.getBoolean("notificationsManaged", false)) {
                    if (vennConfig.appConfig().screenConfigurations[ScreenConfigurations.PushPermissions] != null) {
                        mainActivityRouter.showPushPermissions()
                    }
                }
            }
            // This extra is checked after whichever start branch ran, so the account screen opens
            // on top of it.
            if (intent.extras?.getBoolean("navigateAccount") == true) {
                mainActivityRouter.showAccount(ToolbarMode.WithBasket, false)
            }
        }
    }

    /**
     * Restyles the items for the new selection, then opens the screen of the matching tab item;
     * returning true lets the tab bar mark the item as selected.
     */
    private fun processBottomNavigationSelectedItem(menuItem: MenuItem): Boolean {
        updateTabBarItems(menuItem.itemId)
        tabBarViewModel.getItem(menuItem.itemId)?.let { showTabScreen(it) }
        return true
    }

    /**
     * Maps indexes 0 to 4 onto the fixed menu ids; any other index only logs a warning.
     */
    public fun selectTabByIndex(i: Int) {
        when (i) {
            0 -> binding.navView.selectedItemId = R.id.navigation_one
            1 -> binding.navView.selectedItemId = R.id.navigation_two
            2 -> binding.navView.selectedItemId = R.id.navigation_three
            3 -> binding.navView.selectedItemId = R.id.navigation_four
            4 -> binding.navView.selectedItemId = R.id.navigation_five
            else -> {
                Timber.w("Could not navigate to tab: $i")
            }
        }
    }

    /**
     * Only acts when the config hides the tab bar on downward scroll: for example, an offset of 5
     * shows a hidden bar and an offset of -5 hides a visible one.
     */
    public fun updateTabBarVisibility(offset: Float) {
        if (this.vennConfig.appConfig().hideTabBarOnDownwardsScroll) {
            if (offset >= 0F && binding.navView.visibility == View.GONE) {
                binding.navView.visibility = View.VISIBLE
            } else {
                if (offset <= 0F && binding.navView.visibility == View.VISIBLE) {
                    binding.navView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clears the stored user data, then resets the navigation to the home screen.
     */
    public fun clearCachedData() {
        cachedDataClearer.clearUserData()
        router.resetToHome()
    }

    /**
     * Builds the tab bar: tint mode, menu size, listener, labels and colours, per-item gradients,
     * then badges driven by basket and bookmark streams.
     */
    public fun setupBottomNavigation() {
        val tabBarCount: Int = tabBarViewModel.getTabCount()
        val bottomNavigationView = binding.navView

        // The default tint is kept only when no item has its own state icons
        val colorTint =
            if (bottomNavigationView.resources.getBoolean(R.bool.bottom_nav_icon_tint)) {
                val hasStateIcons = tabBarViewModel.items
                    .any { tabItem ->
                        tabItem.icon != null && tabItem.selectedIcon != null
                    }
                if (!hasStateIcons) bottomNavigationView.itemIconTintList else null
            } else null

        bottomNavigationView.itemIconTintList = colorTint

        // Only 3 and 4 have their own menus; any other count, including 0 or 6, inflates the
        // five-item menu.
        when (tabBarCount) {
            4 -> bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_4_items)
            3 -> bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_3_items)
            else -> bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_5_items)
        }

        // The listener is set before the selected id so the initial selection is delivered to
        // processBottomNavigationSelectedItem.
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener)
        bottomNavigationView.selectedItemId = tabBarViewModel.getSelectedItemId()
        bottomNavigationView.labelVisibilityMode = if (vennConfig.theme().removeTabBarItemsText)
            NavigationBarView.LABEL_VISIBILITY_UNLABELED else NavigationBarView.LABEL_VISIBILITY_LABELED

        // The background colour is applied only when the configured colour string is not empty.
        if (vennConfig.theme().tabBarBackgroundColor.color.isNotEmpty()) {
            bottomNavigationView.setBackgroundColor(p_2.i1(vennConfig.theme().tabBarBackgroundColor.color))
        }
        tabBarViewModel.menuItemIds.take(tabBarCount).forEach { index ->

            val menuItemId: Int = index.toInt()
            val menuItem: MenuItem? = binding.navView.menu.findItem(menuItemId)
            val tabBarItem = tabBarViewModel.getItem(menuItemId)
            if (menuItem != null && tabBarItem != null) {
                val actionView = menuItem.actionView
                actionView?.setBackgroundColor(p_2.i1(vennConfig.theme().tabBarBackgroundColor.color))
            }

            // When a tint gradient is configured, each tab's title text and icon are painted with
            // it.
            val tabIconGradient = vennConfig.theme().tabBarTintGradient
            if (!tabIconGradient.isNullOrEmpty()) {
                val gradientColors = vennConfig.theme().tabBarTintGradient
                    ?.map { p_2.i1(it.color) }?.toCollection(ArrayList())
                if (!gradientColors.isNullOrEmpty()) {
                    //Tab title/label
                    val bottomNavItem = binding.navView
                        .findViewById<View>(menuItemId)
                    // The title shader spans the measured text width horizontally and the text
                    // size vertically, repeating beyond those bounds.
                    val titleTextview = bottomNavItem
                        .findViewById<TextView>(com.appsflyer.R.id.title)
                    val width = titleTextview.paint.measureText(titleTextview.text.toString())
                    val gradient: Shader = LinearGradient(
                        0f, 0f, width, titleTextview.textSize,
                        gradientColors.toIntArray(),
                        null,
                        Shader.TileMode.REPEAT
                    )
                    titleTextview.paint.shader = gradient
                    //Tab icon
                    val bottomNavIconImageView = bottomNavItem
                        .findViewById<ImageView>(com.appsflyer.R.id.icon)
                    // The icon gradient uses only the first two colours; a one-colour gradient
                    // fades from that colour to white.
                    val color1 = gradientColors.getOrNull(0) ?: Color.WHITE
                    val color2 = gradientColors.getOrNull(1) ?: Color.WHITE
                    val drawable = bottomNavIconImageView.drawable
                    // Vector and layer drawables are rendered to a bitmap; any other drawable is
                    // expected to already be a BitmapDrawable.
                    val bitmap = when (drawable) {
                        is VectorDrawable -> drawable.renderToBitmap()
                        is LayerDrawable -> drawable.renderToBitmap()
                        else -> (bottomNavIconImageView.drawable as BitmapDrawable).bitmap
                    }
                    val w = bitmap.width
                    val h = bitmap.height
                    val bitmapResult = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmapResult)
                    // The icon is drawn first, then the gradient rectangle with SRC_IN keeps only
                    // the pixels where the icon is drawn, so the gradient takes the icon's shape.
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    val paint = Paint()
                    val shader = LinearGradient(
                        0f, 0f,
                        w.toFloat(), 0f,
                        color1, color2,
                        Shader.TileMode.CLAMP
                    )
                    paint.shader = shader
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawRect(
                        0f, 0f,
                        w.toFloat(), h.toFloat(),
                        paint
                    )
                    val gradientSelectedDrawable = BitmapDrawable(
                        bottomNavIconImageView.resources,
                        bitmapResult
                    )
                    val regularDrawable = bottomNavIconImageView.drawable
                    // The gradient icon is used in the selected state and the original drawable in
                    // all others; the empty state set matches anything, so it must be added after
                    // the selected state.
                    val multiDrawable = StateListDrawable()
                    multiDrawable.addState(
                        intArrayOf(android.R.attr.state_selected),
                        gradientSelectedDrawable
                    )
                    multiDrawable.addState(IntArray(0), regularDrawable)
                    bottomNavIconImageView.setImageDrawable(multiDrawable)
                }
            }

        }
        // Styles the items for the initially selected id once the menu and icons are in place.
        updateTabBarItems(tabBarViewModel.getSelectedItemId())

        // The count badge goes on the Discover tab when displayBadgeOnShop is set, otherwise on
        // the Basket tab; with no such tab, no subscription is made.
        val tabBarItemNeedingBadge = if (vennConfig.appConfig().displayBadgeOnShop) {
            tabBarViewModel.getItemOfType(MainTab.Discover)
        } else {
            tabBarViewModel.getItemOfType(MainTab.Basket)
        }

        if (tabBarItemNeedingBadge != null) {
            compositeDisposable.add(
                basketService.observeBasketCount()
                    .applySchedulers()
                    .subscribe({ totalCount ->
                        val badge = binding.navView.getOrCreateBadge(tabBarItemNeedingBadge.menuItemId)
                        // The badge shows the basket count and is hidden at zero.
                        badge.number = totalCount
                        badge.isVisible = totalCount > 0
                    }, { error ->
                        Timber.e(error)
                    })
            )
        }

        // The bookmarks badge is only kept up to date when the Bookmarks tab exists and asks for a
        // badge; each emission looks the tab up again before updating it.
        val customerBookmarkTab = tabBarViewModel.getItemOfType(MainTab.Bookmarks)
        if (customerBookmarkTab != null && customerBookmarkTab.showBadge) {
            compositeDisposable.add(
                bookmarksServiceV2.observeBookmarks()
                    .applySchedulers()
                    .subscribe({ bookmarks ->
                        val bookmarksTab = tabBarViewModel.getItemOfType(MainTab.Bookmarks)
                        if (bookmarksTab != null) {
                            val badge = binding.navView.getOrCreateBadge(bookmarksTab.menuItemId)
                            // The badge shows the number of bookmarks and is hidden when there are
                            // none.
                            badge.number = bookmarks.size
                            badge.isVisible = bookmarks.isNotEmpty()
                        }
                    }, { error ->
                        Timber.e(error)
                    })
            )
        }
    }

    /**
     * Results under 1338 carry a concierge link as JSON, which is decoded and copied field by
     * field into a LinkConfig to open it; results under 1337 are ignored; every other code goes to
     * the login callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1338) {
            (data?.getStringExtra("LINK_EXTRA")?.let { com.dorravex.model.shared.defaultJson.decodeFromString(SerializableLinkConfig.serializer(), it) })?.let { conciergeLink ->
                LinkOpener.openLink(
                    buttonLinker,
                    LinkConfig(
                        conciergeLink.textContent,
                        conciergeLink.iconAssetName,
                        conciergeLink.link,
                        conciergeLink.drawableId,
                        conciergeLink.slotName,
                        conciergeLink.requestCode,
                        conciergeLink.requiredTag,
                        conciergeLink.openInBrowser,
                        conciergeLink.order
                    )
                )
            }
        } else if (requestCode != 1337) {
            loginService.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back handler, the early view model creation and the keyboard listener are set up
        // before the layout is inflated.
        super.onCreate(savedInstanceState)
        // handle back button
        onBackPressedDispatcher.addCallback(this, BackPressCallbacks(this, 4))
        categoryViewModel
        currencyViewModel
        // The lambda reads binding, which is assigned a few lines later, so it relies on the
        // listener firing only after layout.
        keyboardVisibilityListener = KeyboardVisibilityListener(this) { isKeyboardVisible ->
            binding.navView.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
        }
        val decorView = window.decorView
        if (vennConfig.appConfig().isFullscreen) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        // The inflated view binding is hosted in a ComposeView through AndroidView, and that
        // ComposeView becomes the content view.
        binding = DynamicViewBinding.inflate(layoutInflater)

        val composeView = ComposeView(this)
        composeView.setContent {
            AndroidView(factory = { binding.root })
        }
        setContentView(composeView)
        // The tab items are built from the config first; then the result handler (kind 2) runs the
        // launch route: the store password screen, or the tab bar and the start screen.
        lifecycleScope.launch { initTabBarAction(this@MainActivity) }
            .invokeOnCompletion { MainActivityResultHandler(this, 2).invoke(it) }

        // The login state is refreshed on the IO dispatcher inside the view model's own scope.
        val loginEmailViewModel = loginEmailViewModel
        loginEmailViewModel.viewModelScope.launch(Dispatchers.IO) {
            loginEmailViewModel.refreshLoginState()
        }
        // The try only catches exceptions thrown while launching; a failure inside refresh arrives
        // as the cause in invokeOnCompletion and is logged there.
        try {
            lifecycleScope.launch {
                storeLocaleManager.refresh()
            }.invokeOnCompletion { cause ->
                if (cause != null) Timber.e(cause)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // The listener gets the tab bar and the fragment manager; it is registered without
        // recursion, so only top-level fragments are reported.
        navigationListener = BottomNavVisibilityCallbacks(binding.navView, supportFragmentManager)
        // A one-time worker request is enqueued on every creation of the activity.
        WorkManager.getInstance(applicationContext).enqueue(
            OneTimeWorkRequest.Builder(PushNotificationTopicSubscriptionWorker::class.java).build()
        )

        supportFragmentManager.registerFragmentLifecycleCallbacks(navigationListener, false)
        // An available update that allows the immediate type starts the update flow under request
        // code 1337, which onActivityResult skips.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1337)
            }
        }
        lifecycleScope.launch {
            automaticPushNotificationService.schedule()
        }
        // The config's images are preloaded five seconds after the start.
        lifecycleScope.launch { delayedLoadAction(this@MainActivity) }
        // On Android 13 and later a granted notification permission marks it as asked; when it is
        // neither granted nor asked before, it is requested here with code 1339, unless onboarding
        // includes the NOTIFICATIONS screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            if (isGranted) {
                vennSharedPreferences.sharedPreferences.putBoolean("isAskNotificationPermission", true)
            }
            if (!isGranted && !vennSharedPreferences.sharedPreferences.getBoolean("isAskNotificationPermission", false)) {
                val onBoardNavigation = vennConfig.appConfig().onBoardNavigation
                if (onBoardNavigation == null || !onBoardNavigation.contains(OnBoardNavigation.NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        1339
                    )
                }
            }
        }

    }

    override fun onDestroy() {
        // Unregisters the fragment callbacks that onCreate registered with the same listener
        // instance.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(navigationListener)
        keyboardVisibilityListener.rootView.viewTreeObserver.removeOnGlobalLayoutListener(
            KeyboardVisibilityListenerCallback()
        )
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For code 1339, permissions and grantResults are walked in parallel by index; only
        // POST_NOTIFICATIONS entries change the notifications setting.
        when (requestCode) {
            1339 -> {
                var index = 0
                for (permission in permissions) {
                    if (permission == Manifest.permission.POST_NOTIFICATIONS
                        && grantResults[index] == PackageManager.PERMISSION_GRANTED
                    ) {
                        vennSharedPreferences.setNotificationsEnabled(true)
                    } else if (permission == Manifest.permission.POST_NOTIFICATIONS && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        vennSharedPreferences.setNotificationsEnabled(false)
                    }
                    index++
                }
                // The asked flag is set even when the result arrays are empty, so onCreate will
                // not request the permission again.
                vennSharedPreferences.sharedPreferences.putBoolean("isAskNotificationPermission", true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { }
    }
}
