package app.payment

/** The buy-again products service, as ShopifyProductRepository names it. */
typealias PaymentService = orders.PaymentService
