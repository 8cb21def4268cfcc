package app.settings2

import androidx.fragment.app.FragmentActivity
import app.product2.CustomerApprovalService
import app.product2.VennConfig
import app.product2.VennSharedPreferences

/**
 * Answers whether approval is pending from the remote config and the stored customer.
 */
class ApprovalChecker(
    activity: FragmentActivity,
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences
) : CustomerApprovalService {

    override fun isApprovalPending(): Boolean {
        val isAccountApprovalRequired = vennConfig.getInfoConfig().accountApproval.not()
        val isUserApproved = vennSharedPreferences.getCustomer()?.isManuallyApproved ?: false
        // True when the config's accountApproval is false or the stored customer is manually
        // approved. With no stored customer, only the config flag decides.
        return isAccountApprovalRequired || isUserApproved
    }
}
