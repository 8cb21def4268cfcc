package basket

/** The basket screen's state under the view model's name for it. */
typealias BasketState = app.basket4.BasketViewState

/** Where a checkout payment stands. */
typealias PaymentState = app.basket4.BasketProcessingState
