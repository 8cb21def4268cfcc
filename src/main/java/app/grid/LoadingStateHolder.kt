/*
 * Holds one loading flag source whose starting value is true.
 */
package app.grid

import relay.BasketDataSource

class LoadingStateHolder {

    val loadingSubject: BasketDataSource<Boolean> = BasketDataSource.createDefault(true)
}
