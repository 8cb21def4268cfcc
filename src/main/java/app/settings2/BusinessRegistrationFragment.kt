package app.settings2

/** The business form's listeners' name for [BusinessDetailsFragment]. */
typealias BusinessRegistrationFragment = BusinessDetailsFragment
