package app.misc

/** The MoEngage event properties builder, as the FCM token controller names it. */
typealias ObjectHolder = properties.MoEProperties
