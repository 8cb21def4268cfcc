/*
 * Turns a Google ID token into a sign-in request and hands the rest of the sign-in to a coroutine
 * in the activity's lifecycle scope. invoke builds a fresh copy bound to the given continuation
 * through create, then runs invokeSuspend on that copy. invokeSuspend packs the token and the
 * SsoParams values into a MultipassTokenDescription and launches FinishSignInCoroutine. It does
 * not wait for that coroutine, so the caller gets Unit back at once.
 */
package app.auth2;

import com.dorravex.android.modules.google.GoogleSignInActivity;
import com.dorravex.model.api.login.MultipassTokenDescription;
import com.dorravex.model.api.login.SSOTokenProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import result.Result;

import sso.SsoParams;

import app.coroutines.ArityContinuation;

import datacenter.CornerTagComposables;

import shared.SharedFunctions;

import kotlin.coroutines.Continuation;

public final class GoogleSignInTokenLambda extends ArityContinuation implements Function2<Object, Object, Object> {
    public final GoogleSignInActivity activity;

    public final String idToken;

    public final SsoParams ssoParams;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, so no request is built from a failed
        // resume.
        SharedFunctions.throwOnFailure(obj);
        Result.Companion companion = Result.Companion;
        SsoParams params = this.ssoParams;
        // The description takes the token, the Google provider and the client, redirect and
        // audience values from SsoParams; its other arguments are passed through as given.
        MultipassTokenDescription description = new MultipassTokenDescription(idToken, SSOTokenProvider.Google, params.clientId, params.redirectUri, null, params.audience, 16, null);
        int requestCode = GoogleSignInActivity.REQUEST_CODE;
        GoogleSignInActivity activity = this.activity;
        CornerTagComposables.lifecycleScopeOf(activity).launch(new FinishSignInCoroutine(description, activity, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GoogleSignInTokenLambda googleSignInTokenLambda = (GoogleSignInTokenLambda)
                create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        googleSignInTokenLambda.invokeSuspend(unit);
        return unit;
    }

    public GoogleSignInTokenLambda(GoogleSignInActivity googleSignInActivity, String str, SsoParams ssoParams, Continuation continuation) {
        // The arity of 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.activity = googleSignInActivity;
        this.idToken = str;
        this.ssoParams = ssoParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.idToken;
        SsoParams ssoParams = this.ssoParams;
        return new GoogleSignInTokenLambda(this.activity, str, ssoParams, continuation);
    }
}
