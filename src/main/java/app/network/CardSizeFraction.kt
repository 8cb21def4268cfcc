package app.network

/** A Retrofit call, as the suspend call adapters name it. */
typealias CardSizeFraction<T> = retrofit2.Call<T>
