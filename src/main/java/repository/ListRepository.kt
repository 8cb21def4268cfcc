package repository

import app.settings.model.SettingsItemMarker

/**
 * The most-bought product ids, by list size or by tags: the service the product pages are given
 * for the trending list, cached per key and dropped when user data is cleared.
 */
interface ListRepository : SettingsItemMarker {

    suspend fun fetchIdsByType(limit: Int): List<String>

    suspend fun fetchIdsByKey(tags: List<String>, limit: Int): List<String>
}
