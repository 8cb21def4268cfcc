package basket

/** Where a checkout payment stands. */
typealias PaymentState = app.basket4.BasketProcessingState
