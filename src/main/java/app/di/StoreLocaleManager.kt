package app.di

/** The locale and store-country manager that activities and fragments are given: [LocaleUtil]. */
typealias StoreLocaleManager = LocaleUtil
