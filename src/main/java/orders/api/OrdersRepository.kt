package orders.api

/** The orders backend as the orders screen is given it (OrdersDataSource). */
interface OrdersRepository
