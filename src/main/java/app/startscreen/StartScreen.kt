package app.startscreen

/** The activity component's name for the onboarding screen's injector. */
typealias StartScreen = StartScreenComponent
