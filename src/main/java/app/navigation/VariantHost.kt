package app.navigation

/** Marks the module views that the variant-selector and category modules are hosted in. */
interface VariantHost
