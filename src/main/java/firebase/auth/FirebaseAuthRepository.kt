/*
 * Bridges Firebase Auth's callback Tasks into suspend functions. getOrLoginUser reuses the current
 * user or signs in anonymously, then fetches an ID token. Each bridge resumes the coroutine on
 * success, and through TaskResultCallback it throws on failure or cancellation.
 */
package firebase.auth

import android.content.SharedPreferences
import app.product2.AuthRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class FirebaseAuthRepository(
    private val sharedPreferences: SharedPreferences,
    private val firebaseAuth: FirebaseAuth
) : AuthRepository {

    override suspend fun getOrLoginUser(): String? {
        //check if already logged in
        val user = firebaseAuth.currentUser ?: loginAnonymously()

        // getIdToken(true) forces a refresh rather than returning a cached token; a successful
        // result without a token resumes with null.
        return suspendCoroutine { emitter ->
            user
                .getIdToken(true)
                .addOnCompleteListener { signInResult ->
                    if (signInResult.isSuccessful) {
                        emitter.resume(signInResult.result?.token)
                    }
                }
                .addOnFailureListener(TaskResultCallback(emitter))
                .addOnCanceledListener(TaskResultCallback(emitter))
        }
    }

    private suspend fun loginAnonymously(): FirebaseUser {
        return suspendCoroutine { emitter ->
            firebaseAuth.signInAnonymously()
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        // checkNotNull throws IllegalStateException inside the listener if a
                        // successful sign-in carries no user.
                        emitter.resume(checkNotNull(it.result?.user))
                    }
                }
                .addOnFailureListener(TaskResultCallback(emitter))
                .addOnCanceledListener(TaskResultCallback(emitter))
        }
    }

}
