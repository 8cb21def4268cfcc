/*
 * A mutable holder for an activity name with an optional URI and extras. The no-argument
 * constructor leaves all three null.
 */
package app.navigation2

import android.net.Uri
import android.os.Bundle

class ActivityLink() {
    var uri: Uri? = null
    var extras: Bundle? = null

    var activityName: String? = null

    constructor(activityName: String, uri: Uri?, extras: Bundle?) : this() {
        this.activityName = activityName
        this.uri = uri
        this.extras = extras
    }
}
