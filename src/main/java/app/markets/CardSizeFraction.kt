package app.markets

/** The market's store changed: the app clears its cached data and restarts. */
object CardSizeFraction : CardSizeWrap()
