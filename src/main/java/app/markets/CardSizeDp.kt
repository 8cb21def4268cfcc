package app.markets

/** The selection was saved without a store change: the screen closes. */
object CardSizeDp : CardSizeWrap()
