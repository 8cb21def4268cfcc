package inapp.repository

/**
 * The in-app module's per-instance repository cache (vendored in-app module); the registry keeps
 * one per core instance, and nothing in the tree reads it yet.
 */
class RepositoryCache
