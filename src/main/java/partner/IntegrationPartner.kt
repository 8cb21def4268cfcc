package partner

/** Partners that set the MoEngage core up on the app's behalf (vendored core). */
enum class IntegrationPartner {
    SEGMENT
}
