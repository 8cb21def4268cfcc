package app.pridevan

/** The activity component's name for the Pride Van screen's injector. */
typealias PrideVanListener = PrideVanComponent
