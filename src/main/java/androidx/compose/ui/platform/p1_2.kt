package androidx.compose.ui.platform

/** Shared log-message lambdas merged under one shrunk holder: g0 is the MoEngage data sync failure. */
object p1_2 {
    @JvmField
    val g0: () -> String = { "MoEngageIntegration syncData() : " }
}
