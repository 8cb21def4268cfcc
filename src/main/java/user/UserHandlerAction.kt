package user

import android.content.Context
import component.ModuleComponent
import model.Attribute

/** A user-attribute task of the MoEngage core (vendored core): kind 2 sets the unique id, any other kind a user attribute. */
class UserHandlerAction(
    val handler: ModuleComponent,
    val context: Context,
    val attribute: Attribute,
    val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 2) handler.setUniqueId(context, attribute) else handler.setUserAttribute(context, attribute)
    }
}
