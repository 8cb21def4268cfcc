/*
 * Handles a click on the location picker. Type 0 goes back. Any other type reads the map's camera
 * target, writes its coordinates into the business registration held in the activity's
 * registration session, announces the new coordinates and closes the activity. The session is
 * rebuilt field by field, with only businessRegistration changed. When the map, its camera value
 * or the target is null, nothing happens after the log line and the activity stays open.
 */
package app.login

import android.view.View
import app.network2.CustomerRegistration
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.model.api.BusinessRegistration
import timber.log.Timber
import y.ComposableLambdas

class LocationPickerClickListener(
    private val activity: LocationPickerActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val cameraPosition = activity.googleMap?.a()
                Timber.d("User selected ${cameraPosition?.target}")
                
                val target = cameraPosition?.target
                if (target != null) {
                    // Latitude and longitude pass through ComposableLambdas.Z0 first. The same lat
                    // and lng go into both the registration and the pair sent to the location
                    // service.
                    val lat = ComposableLambdas.Z0(target.latitude)
                    val lng = ComposableLambdas.Z0(target.longitude)
                    
                    Timber.d("Rounded to: Lat: $lat Long: $lng")
                    
                    // Get current registration state
                    val stateHolder = activity.customerRegistrationService
                    val currentReg = stateHolder.session
                    
                    // Update business registration with new location
                    val businessReg = currentReg.businessRegistration ?: BusinessRegistration()
                    val updatedBusinessReg = businessReg.copy(
                        latitude = lat,
                        longitude = lng
                    )
                    
                    // Create updated customer registration
                    val updatedReg = CustomerRegistration(
                        emailAddress = currentReg.emailAddress,
                        password = currentReg.password,
                        firstName = currentReg.firstName,
                        lastName = currentReg.lastName,
                        phoneNumber = currentReg.phoneNumber,
                        billingAddress = currentReg.billingAddress,
                        shippingAddress = currentReg.shippingAddress,
                        businessRegistration = updatedBusinessReg
                    )
                    
                    // Update state holder
                    stateHolder.session = updatedReg
                    // resetSignal fires after session is replaced, so subscribers reading session
                    // get the updated registration.
                    stateHolder.resetSignal.accept(Unit)
                    
                    Timber.d("Updated customer registration: $updatedReg")
                    
                    // Update location service
                    val locationService = activity.locationPickedService
                    val locationPair = Pair(lat, lng)
                    // The pair is pushed before finish runs, so it is emitted while the activity
                    // is still open.
                    locationService.pickedLocations.accept(locationPair)
                    
                    // Finish activity
                    activity.finish()
                }
            }
        }
    }
}
