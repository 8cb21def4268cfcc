package app.homepage

/** The bookmarks row's collector under the name the row's load builds it by. */
typealias ProductRequest = ProductListStateUpdater
