package androidx.compose.ui.platform

/** Shared log-message lambdas merged under one holder: [syncDataFailed] is the MoEngage data sync failure,
 * [blankUniqueId] the evaluator's refusal of a blank unique id. */
object SharedLogMessages {
    @JvmField
    val syncDataFailed: () -> String = { "MoEngageIntegration syncData() : " }

    @JvmField
    val blankUniqueId: () -> String = { "Core_MoECoreEvaluator isUserUnique() : Unique id is blank." }
}
