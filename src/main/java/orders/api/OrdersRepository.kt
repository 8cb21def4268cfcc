package orders.api

/**
 * The orders backend as the orders screens receive it; OrdersDataSource is the implementation.
 */
interface OrdersRepository
