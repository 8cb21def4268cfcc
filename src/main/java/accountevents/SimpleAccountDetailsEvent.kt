package accountevents

/** The account details outcomes that carry no data. */
enum class SimpleAccountDetailsEvent : AccountDetailsEvent {
    SAVED,
    PASSWORD_RESET,
    ERROR,
}
