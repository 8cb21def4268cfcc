// Stand-in for Firebase Authentication's user (see FirebaseAuth.kt): the anonymous user's id and
// its id token, which names the user and is signed by no one.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String) {

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("anonymous.$uid"))
}
