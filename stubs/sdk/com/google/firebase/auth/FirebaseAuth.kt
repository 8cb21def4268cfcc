// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registries
// here don't serve; a sign-in service is not rebuilt. Only the members the app calls: an anonymous
// sign-in kept on the device for the run, with a local, unsigned id token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    /** The signed-in user, or null until signInAnonymously has run. */
    var currentUser: FirebaseUser? = null
        private set

    /** Signs in as a new anonymous user, or hands back the one already signed in. */
    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
