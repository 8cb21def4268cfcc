package com.dorravex.android.ui.login

import android.location.LocationManager
import android.os.Bundle
import android.widget.EditText
import app.di.AppComponent
import app.settings2.LocationPickedService
import app.ui4.ActivityInjectorBase
import com.dorravex.kaiia.R
import provider.ValueProvider

/**
 * Stand-in for the business forms' map location picker (opened by BusinessFormClickListener and
 * BranchLocationSelectionDialog): Google Maps and Places can't run here, so the branch's latitude
 * and longitude are typed on a plain screen, and "Use this location" hands the pair, latitude
 * first, to the app's [LocationPickedService], where the forms read picked locations, and closes.
 * Injected as activity type 9 with the system's location manager and the two location callbacks of
 * the graph, which it keeps unused (there is no map to move to the device's position).
 */
class LocationPickerActivity : ActivityInjectorBase(9) {
    lateinit var locationManager: LocationManager
    var unusedCallback: Any? = null
    var unusedListener: Any? = null

    val locationPickedService: LocationPickedService
        get() = ((application as ValueProvider).provideValue() as AppComponent).locationPickedServiceProvider.get() as LocationPickedService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_picker)
        findViewById<android.view.View>(R.id.pickLocationButton).setOnClickListener {
            val latitude = findViewById<EditText>(R.id.latitudeEditText).text.toString().toDoubleOrNull()
            val longitude = findViewById<EditText>(R.id.longitudeEditText).text.toString().toDoubleOrNull()
            // Without both numbers nothing is picked and the screen stays open.
            if (latitude != null && longitude != null) {
                locationPickedService.pickedLocations.accept(Pair(latitude, longitude))
                finish()
            }
        }
    }

    override fun getScreenName(): String = ""
}
