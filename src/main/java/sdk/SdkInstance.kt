package sdk

/** The MoEngage core instance, as the push, FCM and in-app files name it. */
typealias SdkInstance = model.SdkInstance
