package accountevents

/** Something the account details screen reports back to its fragment. */
interface AccountDetailsEvent
