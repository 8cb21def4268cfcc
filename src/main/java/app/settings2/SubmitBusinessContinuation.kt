/*
 * Returns a cold flow. On collection, it builds a NewCustomerRequest from the business fields,
 * sends it to createBusiness and emits the single response.
 */
package app.settings2

import app.network2.NewCustomerRequest
import kotlinx.coroutines.flow.flow

fun AuthDependencies.submitBusiness(
    businessName: String,
    tradeLicense: String?,
    vatNumber: String?,
    branchLocations: List<String>?,
    manuallyApproved: Boolean?
) = flow {
    val businessRequest = NewCustomerRequest(
        businessName,
        tradeLicense,
        vatNumber,
        branchLocations,
        manuallyApproved
    )

    emit(vennEndpoint.api.createBusiness(businessRequest))
}
