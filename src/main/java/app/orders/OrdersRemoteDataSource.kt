package app.orders

import app.paging.CursorProvider
import app.paging.ErrorResult
import app.paging.LoadResult
import app.paging.PageResult
import app.paging.PagingSource
import app.paging.PagingState
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import com.dorravex.model.api.order.Order
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.api.OrdersDataSource
import orders.api.OrdersRepository
import java.io.IOException

/**
 * Loads order pages by cursor; every failure comes back as ErrorResult instead of being thrown.
 */
class OrdersRemoteDataSource(
    private val service: OrdersRepository,
) : PagingSource<String, Order>() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun initialValue(state: PagingState<String, Order>): String {
        return ""
    }

    override suspend fun fetchOrders(cursor: CursorProvider): LoadResult<String, Order> {
        return try {
            // Runs the preference reads and network call on the IO dispatcher.
            withContext(ioDispatcher) {
                val cursorToken = cursor.current()
                // A service that is not an OrdersDataSource throws here and is reported as
                // ErrorResult.
                val dataSource = service as OrdersDataSource
                val storeId = (dataSource.preferenceStore as PreferenceStore).storeId()
                val accessToken = (dataSource.customerPrefs as CustomerPrefs).loginData()?.accessToken
                val response = dataSource.api.getOrders(
                    storeId,
                    cursorToken,
                    accessToken,
                )
                // A null order list becomes an empty page; the response cursor is passed on
                // unchanged.
                PageResult(
                    data = response.orders ?: emptyList(),
                    cursor = response.cursor
                )
            }
        } catch (e: IOException) {
            ErrorResult(e)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
