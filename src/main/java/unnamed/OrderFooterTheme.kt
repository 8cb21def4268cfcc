package unnamed

/** The order footer is themed as one label row (border, title and value). */
typealias OrderFooterTheme = OrderFooterLabelTheme
