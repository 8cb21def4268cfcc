/*
 * Runs a Google One Tap sign-in or sign-out, chosen by the SessionAction in the launching intent,
 * and returns the outcome to the caller as the activity result. For Login, onCreate asks the
 * SignInClient for a sign-in intent and passes it to signInLauncher, which onStart registers. The
 * launcher's callback returns the Google ID token with RESULT_OK, or RESULT_CANCELED when the
 * token is missing or empty or the credential can't be read. For Logout, the activity signs out
 * and then finishes with RESULT_OK. Failures of beginSignIn go to GoogleSignInFailureListener.
 */
package com.dorravex.android.modules.google

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.auth2.GoogleSignInFailureListener
import app.auth2.SessionAction
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.dorravex.kaiia.R

class GoogleSignInActivity : ComponentActivity() {

    private val authAction: SessionAction by lazy {
        // The action travels under the "operation" key that GoogleSignInProvider sets. The cast
        // throws if the extra is missing or is not a SessionAction.
        intent.getSerializableExtra("operation") as SessionAction
    }
    /**
     * Assigned in onStart and read only by the Login path's success listener, so that listener
     * must not fire before onStart has run.
     */
    private lateinit var signInLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var oneTapClient: SignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oneTapClient = Identity.getSignInClient(this)
        // Login and Logout are checked separately; any other action starts nothing and leaves the
        // activity open.
        if (authAction == SessionAction.Login) {
            // The ID token is issued for the server client id in resources, and auto-select skips
            // the account picker when exactly one account qualifies.
            val signInRequest: BeginSignInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true) // Set this to true to request an ID token
                        .setServerClientId(getString(R.string.google_sso_client_id))
                        .setFilterByAuthorizedAccounts(false) // Show all accounts
                        .build()
                )
                .setAutoSelectEnabled(true) // Automatically select the account if only one is signed in
                .build()

            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener { result ->
                    signInLauncher.launch(
                        IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    )
                }
                .addOnFailureListener(GoogleSignInFailureListener(this@GoogleSignInActivity))
        }
        if (authAction == SessionAction.Logout) {
            // The complete listener fires on success and on failure alike, so the caller receives
            // RESULT_OK whichever way the sign-out ends.
            oneTapClient.signOut().addOnCompleteListener {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        signInLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        try {
                            val credential =
                                Identity.getSignInClient(this@GoogleSignInActivity)
                                    .getSignInCredentialFromIntent(result.data)
                            val idToken = credential.googleIdToken
                            // idToken is nullable; comparing with true sends both a null token and
                            // an empty one to RESULT_CANCELED.
                            if ((idToken?.isNotEmpty()) == true) {
                                // The token travels under Intent.EXTRA_MIME_TYPES, so the caller
                                // must read it from that key.
                                setResult(
                                    RESULT_OK,
                                    Intent().putExtra(Intent.EXTRA_MIME_TYPES, idToken)
                                )
                            } else {
                                setResult(RESULT_CANCELED)
                            }
                        } catch (e: ApiException) {
                            setResult(RESULT_CANCELED)
                        }
                        finish()
                    }

                    RESULT_CANCELED -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
    }
}
