package payment

/** The orders' payment service ([orders.PaymentService]). */
typealias PaymentService = orders.PaymentService
