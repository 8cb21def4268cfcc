package modules

/** The module instance AppModule's providers take (app.core.AppModule): it holds no state. */
class ApplicationModule
