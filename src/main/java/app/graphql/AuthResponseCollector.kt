/*
 * Acts as one FlowCollector whose behaviour is picked by state. With 0, each upstream item is fed
 * into a ga.d_2 kept in the shared ObjectRef, and a rebuilt response is emitted downstream only
 * while that object's f is false. With any other state, each item is an AuthEvent: success steps
 * drive navigation on the AuthFragment owner, and errors launch toast coroutines in the given
 * scope. The untyped constructor fields are cast per branch, so they must fit the state. For state
 * 0, MergingFlow passes a downstream collector, an operation, a y9.j_2 and the ref. The auth
 * branch expects an AuthFragment, a q3_2 holding AuthUiState, a CoroutineScope and a Context.
 */
package app.graphql

import android.content.Context
import auth.AuthEvent
import auth.AuthFragment
import app.login.AuthMode
import auth.AuthStep
import auth.AuthUiState
import auth.FieldError
import auth.LoginCheckError
import auth.MessageError
import auth.ResetResultError
import auth.UserInputType
import com.dorravex.model.shared.OtpUserInfo
import deeplink.DeepLinkType
import errors.ErrorItem
import home.HomeDestination
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import messages.Message
import screens.NextStepScreen
import app.compose.q3_2

// state 0: merges deferred payloads into responses; any other state: handles auth events.
class AuthResponseCollector (
    val owner: Any,
    val sourceState: Any,
    val scope: Any,
    val context: Any,
    val state: Int
) : FlowCollector<Any?> {
    /**
     * No type checks come before the casts, so fields that do not match the chosen state fail with
     * ClassCastException inside emit.
     */
    override suspend fun emit(value: Any?) {
        when(state){
            0->{
                val collector = owner as FlowCollector<Any?>
                val t = value as c00.k_2
                val mergeRef =context as Ref.ObjectRef<ga.d_2?>
                // The ref outlives single emissions, so the first item creates the ga.d_2 and
                // every later item reuses it; collecting the same MergingFlow again with the same
                // ref keeps the earlier object.
                if (mergeRef.element == null) {
                    mergeRef.element = ga.d_2()
                }
                // Each item passes through ca.b and then qc.a_2.u2 before reaching b; the
                // unchecked Map cast assumes u2 returns a map.
                val mergedData = mergeRef.element!!.b(qc.a_2.u2(ca.b(t)) as Map<String, Any?>)
                val cacheKey = mergeRef.element!!.d
                val cacheExpired = !mergeRef.element!!.e
                val isComplete = mergeRef.element!!.f
                // When f is true this item yields nothing downstream, so values reach the
                // collector only while f stays false.
                val merged = if (!isComplete) {
                    val operation = sourceState as y9.s_2<*>
                    val data = ca.f_2(emptyList<Any>(), mergedData)
                    // The response is built from three parts: y.b.n1 applied to the scope and
                    // cacheKey, the operation taken from sourceState, and mergedData wrapped by
                    // ca.f_2 with an empty list. Its g is then set to the inverse of e before the
                    // final a().
                    val result = x2.g_2.k1(
                        y.b.n1(scope as y9.j_2, cacheKey),
                        operation,
                        data,
                    ).a()
                    result.g = cacheExpired
                    result.a()

                } else null
                merged?.let { collector.emit(it) }
            }
            else->{
                val t = value as AuthEvent
                val error=t.error
                // Steps are acted on only when error is null, so an event carrying an error never
                // navigates; steps other than these four fall into the empty else.
                if(error ==null)
                    when(t.type){
                        AuthStep.SUCCESS->{
                            val owner = owner as AuthFragment
                            // Clears every entry in the cache held by okhttpCache before any
                            // navigation; the call is skipped when cache is null.
                            owner.okhttpCache.cache?.evictAll()
                            // Branches on the launch type's enum position. Ordinal 0 opens a
                            // pending deep link or the home root, 1 and 3 take the same
                            // next-step/result path, and 2 closes the navigator; any other ordinal
                            // does nothing.
                            when (owner.launchType.ordinal) {
                                0 -> {
                                    val deepLinkType = owner.activity?.intent?.extras
                                        ?.getSerializable("DEEP_LINK_TYPE") as? DeepLinkType
                                    val deepLinkExtra = owner.activity?.intent?.extras
                                        ?.getString("DEEP_LINK_EXTRA")
                                    // Both extras must be present; with only one of them the
                                    // redirect-and-home path below runs instead.
                                    if (deepLinkExtra != null && deepLinkType != null) {
                                        owner.router.openDeepLink(deepLinkType, deepLinkExtra)
                                    } else {
                                        val loginRedirect = owner.configRepository.getConfig().loginRedirect
                                        // loginRedirect is split on commas and matched by exact
                                        // entries. For example, "notifications,onboarding" opens
                                        // notifications, then onboarding, then sets Home as root,
                                        // while "notifications, onboarding" matches only the first
                                        // entry. A null value leaves only the Home root.
                                        val redirects = loginRedirect?.split(",") ?: emptyList()
                                        if (redirects.contains("notifications")) {
                                            owner.navigator.openNotifications()
                                        }
                                        if (redirects.contains("onboarding")) {
                                            owner.navigator.openOnboarding()
                                        }
                                        val navigator = owner.navigator
                                        navigator.setRoot(HomeDestination.create(null), "Home", true)
                                    }
                                }
                                1 -> {
                                    val result = (sourceState as q3_2<*>).value as AuthUiState
                                    // shouldOpenNextStep gets true only when the current UI mode
                                    // is Signup, so login and other modes pass false.
                                    if (owner.authHelper.shouldOpenNextStep(result.mode == AuthMode.Signup)) {
                                        val navigator = owner.navigator
                                        navigator.navigate(NextStepScreen(), navigator.host)
                                    } else {
                                        owner.navigator.replace(owner.resultScreen(), true)
                                    }
                                }
                                2 -> {
                                    owner.navigator.close(true)
                                }
                                3 -> {
                                    val result = (sourceState as q3_2<*>).value as AuthUiState
                                    if (owner.authHelper.shouldOpenNextStep(result.mode == AuthMode.Signup)) {
                                        val navigator = owner.navigator
                                        navigator.navigate(NextStepScreen(), navigator.host)
                                    } else {
                                        owner.navigator.replace(owner.resultScreen(), true)
                                    }
                                }
                            }
                        }
                        AuthStep.LOGIN->{
                            val owner = owner as AuthFragment
                            val router = owner.router
                            val result = (sourceState as q3_2<*>).value as AuthUiState
                            val userinforesult = result.userInputInfo
                            // Takes the first EMAIL entry's value; with no such entry the OTP
                            // screen receives null as its first argument and nulls for the rest.
                            val email = userinforesult.firstOrNull { it.type == UserInputType.EMAIL }?.value
                            router.openOtp(
                                OtpUserInfo(email, owner.launchType.name, false, null, null, null, null, null, null, null)
                            )
                        }
                        AuthStep.ENROLLMENT ->{
                            val owner = owner as AuthFragment
                            val router = owner.router
                            val result = (sourceState as q3_2<*>).value as AuthUiState
                            val userinforesult = result.userInputInfo
                            // Here the phone number fills the first OtpUserInfo slot, unlike
                            // LOGIN, which uses the email, and the third argument is fixed to
                            // true.
                            val phone = userinforesult.firstOrNull { it.type == UserInputType.PHONE_NUMBER }?.value

                            val phoneNumberOrEmail =
                                phone

                            val launchType=owner.launchType.name

                            val onlyPhoneNumber =true

                            // Each lookup takes the first entry of its type, so duplicates keep
                            // the earliest value and missing types give null.
                            val email = userinforesult.firstOrNull { it.type == UserInputType.EMAIL }?.value

                            val password = userinforesult.firstOrNull { it.type == UserInputType.PASSWORD }?.value

                            val firstName = userinforesult.firstOrNull { it.type == UserInputType.FIRSTNAME }?.value

                            val lastName = userinforesult.firstOrNull { it.type == UserInputType.LASTNAME }?.value

                            val phoneNumber = userinforesult.firstOrNull { it.type == UserInputType.PHONE_NUMBER }?.value

                            val dob = userinforesult.firstOrNull { it.type == UserInputType.DOB }?.value

                            val nationality = userinforesult.firstOrNull { it.type == UserInputType.NATIONALITY }?.value

                            router.openOtp(
                                OtpUserInfo(
                                    phoneNumberOrEmail,
                                    launchType,
                                    onlyPhoneNumber,
                                    email,
                                    password,
                                    firstName,
                                    lastName,
                                    phoneNumber,
                                    dob,
                                    nationality
                                )
                            )
                        }
                        AuthStep.FORGOTPASSWORD->{
                            val owner = owner as AuthFragment
                            val scope = scope as CoroutineScope
                            // launch returns at once, so emit finishes without waiting for the
                            // reset coroutine.
                            scope.launch {
                                app.login.ResetPasswordCoroutine(
                                )
                            }
                        }
                        else->{

                        }
                    }
                else if(error is MessageError){
                    // One coroutine is launched per message and none is awaited, so several
                    // messages start several independent ShowMessageToastCoroutine calls.
                    error.error.forEach {
                        val context = context as Context
                        val it = it as Message
                        scope as CoroutineScope
                        scope.launch {
                            app.login.ShowMessageToastCoroutine(
                                it)
                        }
                    }
                }
                else if(error is FieldError){
                    // Field errors follow the same per-item launch, each entry cast to ErrorItem.
                    error.error.forEach {
                        val context = context as Context
                        val it = it as ErrorItem
                        scope as CoroutineScope
                        scope.launch {
                            app.login.ShowErrorToastCoroutine(
                                it)
                        }
                    }
                }
                else if(error is ResetResultError){
                    scope as CoroutineScope
                    scope.launch {
                        context as Context
                        owner as AuthFragment
                        app.login.ShowResetResultToastCoroutine(
                            owner)
                    }
                }
                else if(error is LoginCheckError){
                    // LoginCheckError is the last type checked; an error of any other type matches
                    // no branch and the event is dropped.
                    scope as CoroutineScope
                    scope.launch {
                        context as Context
                        app.login.ShowLoginCheckToastCoroutine(
                        )
                    }
                }
            }
        }
    }
}
