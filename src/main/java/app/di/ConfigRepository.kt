package app.di

/** The app config as the booking screen reads it (its theme and config): the injected VennConfig. */
typealias ConfigRepository = app.product2.VennConfig
