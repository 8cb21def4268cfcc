/*
 * Acts as an RxJava consumer and mapping function over a CustomerRepository. accept stores a
 * received Customer and its business registration in the PreferenceStore, then pushes Unit into
 * the repository's registrationRelay. apply turns a Unit signal into the repository's
 * fetchCustomer Single. The casts on both inputs throw ClassCastException when the stream carries
 * another type.
 */
package app.login

import app.prefs.PreferenceStore
import com.dorravex.model.config.Customer
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class CustomerRegistrationHandler(
    private val owner: CustomerRepository,
    private val type: Int
) : Consumer<Any>, Function<Any, Single<Customer>> {

    override fun accept(customer: Any) {
        val customerObj = customer as Customer

        // Save customer to preferences
        Timber.e("Saving customer registration to preferences")
        (owner.vennSharedPreferences as PreferenceStore).saveCustomer(customerObj)

        // Save business registration data
        val businessReg = customerObj.businessRegistration
        val preferences = owner.vennSharedPreferences as PreferenceStore
        preferences.saveBusinessRegistration(businessReg)

        // Notify registration complete
        val registrationEvent = owner.registrationRelay
        // The relay fires only after both preference writes have run.
        registrationEvent.accept(Unit)
    }

    override fun apply(obj: Any): Single<Customer> {
        // Both branches do the same thing, so type does not change the result.
        when(type) {
            1 -> {
                obj as Unit
                
                // Fetch customer details after registration
                return owner.fetchCustomer()
            }
            else -> {
                obj as Unit
                
                // Fetch customer details after registration
                return owner.fetchCustomer()
            }
        }
    }
}
