package androidx.compose.ui.platform

/** Shared log-message lambdas merged under one shrunk holder: g0 is the MoEngage data sync failure,
 * h0 the evaluator's refusal of a blank unique id. */
object p1_2 {
    @JvmField
    val g0: () -> String = { "MoEngageIntegration syncData() : " }

    @JvmField
    val h0: () -> String = { "Core_MoECoreEvaluator isUserUnique() : Unique id is blank." }
}
