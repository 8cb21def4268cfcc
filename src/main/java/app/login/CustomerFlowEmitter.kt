/*
 * Emits the customer stored in the owner's preferences, read at call time, once into the given
 * flow collector.
 */
package app.login

import app.prefs.PreferenceStore
import com.dorravex.model.config.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerFlowEmitter(
    private val owner: CustomerRepository
) {

    suspend fun emitCustomer(value: FlowCollector<Customer?>) {
        value.emit(((owner.vennSharedPreferences as PreferenceStore).getCustomer()))
    }
}
