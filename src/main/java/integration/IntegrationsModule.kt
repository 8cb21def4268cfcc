package integration

/** The module instance that AppModule.provideIntegrations takes (it holds no state). */
class IntegrationsModule
