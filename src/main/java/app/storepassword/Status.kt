package app.storepassword

/** Where the store-password check stands; it starts at [Waiting]. */
sealed class Status {
    object Waiting : Status()
}
