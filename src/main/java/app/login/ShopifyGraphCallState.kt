package app.login

import app.worker.WorkUtils
import kotlinx.coroutines.e0_2

data class ShopifyGraphCallState(
    val type: Int,
    val isSuccess: Boolean?,
    val error: e0_2?,
) {
    /** A call outcome with no call type (0), as the forgot-password screen's result helpers emit it. */
    constructor(success: Boolean?, error: e0_2?) : this(0, success, error)

    /**
     * A call state in the loading/error form of the login's emits: while loading the outcome is still
     * open (null); once done, the call succeeded when it brought no error.
     */
    constructor(isLoading: Boolean, errorState: e0_2?) : this(0, if (isLoading) null else errorState == null, errorState)

    // A type of 0 stands for no type and hashes to 0
    override fun hashCode(): Int {
        var result = (if (type == 0) 0 else type - 1) * 31
        // Null fields add 0, so type 0 with both fields null gives (0 + 0) * 31 + 0 = 0.
        result = (result + (isSuccess?.hashCode() ?: 0)) * 31
        return result + (error?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ShopifyGraphCallState(type=${WorkUtils.describeAuthMode(type)}, isSuccess=$isSuccess, error=$error)"
    }
}
