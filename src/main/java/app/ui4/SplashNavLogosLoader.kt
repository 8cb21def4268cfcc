/*
 * Suspending splash task that starts image preloads for the homepage theme's navigation-bar logos
 * and for each tab bar item's default and selected icons. Through JobUtils.awaitJobs it waits only
 * on the tab icon jobs. The result is the list of logo preloads with one extra element added at
 * the end: Unit once the tab jobs are awaited, or null when there are no tab bar items.
 */
package app.ui4

import app.di.InfoConfigRepository2
import com.dorravex.android.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import tasks.JobUtils

class SplashNavLogosLoader(private val activity: SplashActivity) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val homepageTheme = (activity.vennConfig as InfoConfigRepository2).theme2.homepageTheme
        val value = homepageTheme?.navigationBar?.navLogos?.map { logo ->
            SplashActivity.preloadImage(activity, p1, logo.url)
        } ?: emptyList()
        val value4 = (activity.vennConfig as InfoConfigRepository2).infoConfig.vennTabBarItems?.let { tabBarItems ->
                JobUtils.awaitJobs(
                    tabBarItems.flatMap { tabBarItem ->
                        listOf(
                            SplashActivity.preloadImage(activity, p1, tabBarItem.iconImages?.defaultImageUrl),
                            SplashActivity.preloadImage(activity, p1, tabBarItem.iconImages?.selectedImageUrl)
                        )
                    }
                ); Unit
            }
        return value + value4
    }
}
