package app.pridevan

/** The activity component's name for the Instagram post screen's injector. */
typealias PrideVanScreen = InstagramPostComponent
