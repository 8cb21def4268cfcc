package common

/** The link dispatcher that app.category.worker.LinkHandler implements: the screens' ButtonLinker. */
typealias AuthorizationIncludedClient = app.product2.ButtonLinker
