package appstart

/** The splash screen's name for the app configuration holder ([app.di.InfoConfigRepository2]). */
typealias VennConfigImpl = app.di.InfoConfigRepository2
