package app.lambdas

import android.content.Intent
import android.net.Uri
import app.navigation.Router
import com.dorravex.model.api.StoreLocationResponse

/**
 * The directions to a store (role 19 of the left-out R8 merge app.notify.dispatch.ActionLambda):
 * turn-by-turn navigation in the maps app, or the web map where no maps app takes it. A store
 * without a location does nothing.
 */
class StoreDirectionsAction(
    private val store: StoreLocationResponse,
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        val location = store.location ?: return
        val latitude = location.latitude
        val longitude = location.longitude
        val intent = Intent("android.intent.action.VIEW", Uri.parse("google.navigation:q=$latitude,$longitude"))
        intent.setPackage("com.google.android.apps.maps")
        val context = router.activity
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val webUrl = "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(webUrl)))
        }
    }
}
