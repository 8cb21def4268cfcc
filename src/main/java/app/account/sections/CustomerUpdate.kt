package app.account.sections

import app.login.CustomerRepository
import com.dorravex.model.config.Customer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/** One answer of the customer load: whether it went through, and the customer it gave (null: none). */
data class CustomerUpdate(val success: Boolean, val customer: Customer?)

/**
 * The account screen's first load of the signed-in customer (email OTP sessions): the customer as
 * the server has it now (the repository stores it), or a failed update when the call fails.
 */
suspend fun FlowCollector<CustomerUpdate>.emitCustomerOnInit(repository: CustomerRepository) {
    val update = try {
        CustomerUpdate(true, repository.fetchCustomer().await())
    } catch (e: Exception) {
        Timber.e(e)
        CustomerUpdate(false, null)
    }
    emit(update)
}
