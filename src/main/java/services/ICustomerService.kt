package services

/** The account screens' name for the customer repository (customer, addresses, registration). */
typealias ICustomerService = app.login.CustomerRepository
