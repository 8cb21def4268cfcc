package app.di

import app.network2.VennApiClient
import app.util.format.retryWithDelay
import inject.LazyProvider

class InfoConfigRepository(
    val vennEndpoint: VennApiClient,
    val vennConfig: InfoConfigRepository2,
    val infoConfigFileCache: InfoConfigFileCache,
    val firstStartupServiceLazy: LazyProvider,
    val automaticPushNotificationService: PushScheduler
) {
    /**
     * Retries the info request, writes each response to the file cache, then maps it.
     */
    fun fetchWithRetry() =
        vennEndpoint.api.info()
            .doOnError(com.google.firebase.components.m_2(2))
            .retryWithDelay(100, 1000)
            .doOnNext(ConfigUpdateConsumer(this, 2))
            .map(com.google.firebase.messaging.f_2(2))
}
