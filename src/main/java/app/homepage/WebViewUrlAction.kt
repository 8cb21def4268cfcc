/*
 * Adapts a four-argument URL callback into a web-view request on the owner fragment's router.
 * invoke reorders its arguments into openUrl, which passes them on unchanged. Every kind value
 * takes the same path in both methods, so kind does not change behaviour.
 */
package app.homepage

import app.ui4.AppNavigator
import home.HomeFragment

class WebViewUrlAction(val owner: HomeFragment, val kind: Int) : (String, Boolean, String?, Boolean) -> Unit {
    /**
     * The router is read from owner on each call and cast to AppNavigator, so any other router
     * type throws here.
     */
    fun openUrl(url: String, extra: String?, firstFlag: Boolean, secondFlag: Boolean) {
        when(kind){
            0 ->{
                (owner.router as AppNavigator).openWebViewWithOptions(url, extra, firstFlag, secondFlag)
            }
            1 ->{
                (owner.router as AppNavigator).openWebViewWithOptions(url, extra, firstFlag, secondFlag)
            }
            else ->{
                (owner.router as AppNavigator).openWebViewWithOptions(url, extra, firstFlag, secondFlag)
            }
        }
    }

    // The second and third arguments arrive swapped relative to openUrl.
    override fun invoke(url: String, firstFlag: Boolean, extra: String?, secondFlag: Boolean) {
        // Example: invoke(url, true, "x", false) calls openUrl(url, "x", true, false).
        when(kind){
            0 ->{
                openUrl(url, extra, firstFlag, secondFlag)
            }
            1 ->{
                openUrl(url, extra, firstFlag, secondFlag)
            }
            else ->{
                openUrl(url, extra, firstFlag, secondFlag)
            }
        }
    }
}
