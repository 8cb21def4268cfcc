/*
 * Paging source that loads a user's orders one page at a time, keyed by a server cursor string.
 * Each load moves to the IO dispatcher, reads the stored email and login access token, fetches one
 * page, and returns its orders with the response cursor as the next key. Paging only runs forward.
 */
package app.orders

import androidx.paging.PagingSource.LoadParams as CursorProvider
import androidx.paging.PagingSource.LoadResult.Error as ErrorResult
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadResult.Page as PageResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import com.dorravex.model.api.order.Order
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.api.OrdersDataSource
import orders.api.OrdersRepository
import java.io.IOException

class OrdersRemoteDataSource(
    private val service: OrdersRepository,
) : PagingSource<String, Order>() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Ignores the paging state and returns a constant key, so each refresh reloads with that same
     * key.
     */
    override fun getRefreshKey(state: PagingState<String, Order>): String? {
        return ""
    }

    override suspend fun load(cursor: CursorProvider<String>): LoadResult<String, Order> {
        return try {
            withContext(ioDispatcher) {
                // This is null on the first load; later loads carry the previous response's
                // cursor.
                val cursorToken = cursor.key
                val dataSource = service as OrdersDataSource
                val storeId = (dataSource.preferenceStore as PreferenceStore).getEmail()
                val accessToken = (dataSource.customerPrefs as CustomerPrefs).getEmailUserLoginData()?.accessToken
                val response = dataSource.api.fetchOrders(
                    storeId,
                    cursorToken,
                    accessToken,
                )
                // A null order list becomes an empty page, and a null cursor ends paging because
                // there is no next key.
                PageResult(
                    data = response.orders ?: emptyList(),
                    prevKey = null, nextKey = response.cursor
                )
            }
        } catch (e: IOException) {
            ErrorResult(e)
        } catch (e: CancellationException) {
            // Rethrown before the generic catch, which would otherwise turn coroutine cancellation
            // into an error page.
            throw e
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
