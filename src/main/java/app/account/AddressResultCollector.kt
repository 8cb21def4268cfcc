package app.account

/** The address coroutines' name for the collector that saves and shows the returned customer. */
typealias AddressResultCollector = AddressUpdateCollector
