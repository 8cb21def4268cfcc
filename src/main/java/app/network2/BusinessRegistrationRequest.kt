/*
 * Wraps an optional business registration that defaults to null when the key is absent.
 */
package app.network2

import com.dorravex.model.api.BusinessRegistration
import kotlinx.serialization.Serializable

@Serializable
data class BusinessRegistrationRequest(
    val businessRegistration: BusinessRegistration? = null,
)
