package app.di

import app.network2.VennApiClient
import app.util.format.retryWithDelay
import inject.LazyProvider
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import timber.log.Timber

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
            .doOnError { Timber.d(it, "Error thrown trying to fetch info endpoint - retrying") }
            .retryWithDelay(100, 1000)
            .doOnNext(ConfigUpdateConsumer(this, 2))
            .map { defaultJson.decodeFromJsonElement<InfoConfig>(it) }

    /** The file cache under the splash screen's name for it. */
    val infoConfigCache: InfoConfigFileCache
        get() = infoConfigFileCache

    /** The config from the backend, retried, with its JSON written to the file cache. */
    fun fetchInfoConfig() = fetchWithRetry()

    /** Writes [config] to the file cache. */
    fun cacheInfoConfig(config: InfoConfig) =
        infoConfigFileCache.save(defaultJson.encodeToJsonElement(InfoConfig.serializer(), config).jsonObject)

    /** Makes [config] the one the app runs with: kept in memory, and its reminders scheduled. */
    fun applyToApplication(config: InfoConfig) = ConfigUpdateConsumer(this, 0).accept(config)
}
