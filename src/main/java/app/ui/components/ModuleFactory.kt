package app.ui.components

/**
 * The scope in which a product card builds the views of its configured modules (one per card,
 * injected with it).
 */
class ModuleFactory
