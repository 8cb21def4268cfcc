package basket

/** The basket screen's state: the view state that the basket view model publishes. */
typealias BasketState = app.basket4.BasketViewState
