package app.login

/** The customer repository's name for its customer result handler (save and refetch). */
typealias CustomerResultHandler = CustomerRegistrationHandler
