package com.dorravex.android.ui.login

import android.location.LocationManager
import app.ui4.ActivityInjectorBase

/**
 * The business sign-up's location picker (opened by BusinessFormClickListener); injected as
 * activity type 9 with the system's location manager and the two location callbacks of the graph,
 * which it keeps unused.
 */
class LocationPickerActivity : ActivityInjectorBase(9) {
    lateinit var locationManager: LocationManager
    var unusedCallback: Any? = null
    var unusedListener: Any? = null

    override fun getScreenName(): String = ""
}
