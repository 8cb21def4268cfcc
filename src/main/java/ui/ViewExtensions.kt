package ui

/** The view helpers under the name the injected row views call them by (injection.ViewUtils). */
typealias ViewExtensions = injection.ViewUtils
