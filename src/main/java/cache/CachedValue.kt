package cache

/** The info config as it is cached: the JSON object the backend answered. */
typealias CachedValue = kotlinx.serialization.json.JsonObject
