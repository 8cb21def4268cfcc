package core

/** The app's store configuration (the same class as config.VennConfigImpl and config.ConfigHolder). */
typealias VennConfigImpl = app.product2.VennConfig

/** The app's store configuration, held by the screens that read it. */
typealias ConfigHolder = app.product2.VennConfig

/** The scheduler that background Rx work runs on. */
typealias ScheduleProvider = app.product2.LocaleSettings

/** A holder of session state that is reset when the customer logs out. */
typealias InteractionListener = app.product2.InteractionListener
