package app.product2

/** Signs the app in to the backend's auth service and gives the ID token its calls carry. */
interface AuthRepository {

    /** The current user's fresh ID token, signing in anonymously first when no one is. */
    suspend fun getOrLoginUser(): String?
}
