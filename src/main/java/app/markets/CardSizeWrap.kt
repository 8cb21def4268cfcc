package app.markets

/** One-shot events of the markets screen. */
sealed class CardSizeWrap
