package app.lambdas

/** The store-locator service under the name the graph and the store-locator screen use. */
typealias StoreLocationService = com.dorravex.android.ui.account.storelocator.StoreLocationService

/** The loaded state of the store-locator screen. */
typealias StoreLocationSuccess = com.dorravex.android.ui.account.storelocator.StoreLocationState.Success
