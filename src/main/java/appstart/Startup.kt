package appstart

/** The splash screen's name for its start-up work and dependencies ([app.di.StartupServices]). */
typealias Startup = app.di.StartupServices
