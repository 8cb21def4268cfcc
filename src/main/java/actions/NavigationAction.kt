package actions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Where a push's navigation button leads (vendored push core), handed to the push listener under
 * "moe_navAction": the button's extras, action type, title and destination (a link or a screen).
 */
class NavigationAction(
    val extras: Bundle?,
    val actionType: String,
    val title: String,
    val destination: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(extras)
        dest.writeString(actionType)
        dest.writeString(title)
        dest.writeString(destination)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NavigationAction(actionType='$actionType', title='$title', destination='$destination', extras=$extras)"

    companion object CREATOR : Parcelable.Creator<NavigationAction> {
        override fun createFromParcel(source: Parcel): NavigationAction = NavigationAction(
            source.readBundle(NavigationAction::class.java.classLoader),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<NavigationAction?> = arrayOfNulls(size)
    }
}
