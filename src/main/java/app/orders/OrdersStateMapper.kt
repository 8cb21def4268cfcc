package app.orders

/** What the orders view model maps API orders with: the price formatter, product mapper and preferences. */
typealias OrdersStateMapper = OrdersDependencies
