package stores

import app.category.worker.LinkHandler
import timber.log.Timber

/**
 * The completion of a link's background job. Kind 13 is the store-key switch: once the stored
 * store key is replaced, the app starts again so that the splash screen loads the new store's
 * config. A failed job is only logged.
 */
class CompletionCallback(private val linkHandler: LinkHandler, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            Timber.e(cause)
            return
        }
        if (kind == 13) {
            linkHandler.activity.runOnUiThread { linkHandler.router.restartApp() }
        }
    }
}
