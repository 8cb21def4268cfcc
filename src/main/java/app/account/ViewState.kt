package app.account

import com.dorravex.model.config.Customer

/**
 * View state of the account address screen.
 * [customer] may be null.
 */
data class ViewState(
    val customer: Customer?,
)
