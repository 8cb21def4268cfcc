/*
 * Holds the login and signup form as one state flow and turns user actions into validation,
 * network calls and screen events. Every change goes through _loginRegisterState.update, which
 * swaps in a copied LoginRegisterState, and the screen watches that same flow under several names.
 * buildFields chooses the form fields from the configured login style and the AuthMode, and
 * updateCheckboxes rebuilds fields and checkboxes together when the mode changes.
 * validateAndSubmit and submitSignup first mark each field valid or invalid in the state, then
 * read that state back to choose between the shop account repository, an enabled plugin of
 * priority 3 and, for signup, the OTP flow. Results come back through enqueued handlers that are
 * given this view model, and through events and eventChannel.
 */
package com.dorravex.android.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.ProductFeed
import app.analytics.LoginPlugins
import app.login.AuthMode
import app.login.CustomerRepository
import app.login.LoginRegisterState
import app.login.LoginResponseHandler
import app.login.runCustomerFetch
import app.login.SavedNameSync
import app.login.SignupField
import app.login.UserInputData
import app.loyalty.LoginSession
import app.product2.DispatcherProvider
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings2.AuthDependencies
import app.registry.ComponentHolder
import app.util.AppUtils
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.basket.CheckBoxStatus
import com.dorravex.model.theme.basket.CheckBoxType
import com.dorravex.model.theme.login.LoginTheme
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shopify.login.MultipassLoginRepository

/**
 * The public constructor properties and the getters below exist so that LoginResponseHandler,
 * SignUpResponseHandler and runCustomerFetch, which are each handed this instance, reach the same
 * services, storage and flows.
 */
class LoginViewModel(
    val customerService: CustomerRepository,
    private val loyaltyService: LoginSession,
    val loginService: AuthDependencies,
    val vennSharedPreferences: VennSharedPreferences,
    private val dispatcherProvider: DispatcherProvider,
    private val loginPlugins: LoginPlugins,
    private val analytics: ProductFeed,
    val vennConfig: VennConfig,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val shopifyAccountService: MultipassLoginRepository,
    private val supportNotificationService: SavedNameSync) : ViewModel() {

    /**
     * Starts in Login mode with both loading flags off and no checkboxes. buildFields runs during
     * construction and reads vennConfig, which works because constructor properties are assigned
     * before body initializers run.
     */
    private val _loginRegisterState = MutableStateFlow(
        LoginRegisterState(
            isLoginLoading = false,
            isSignUpLoading = false,
            preferences = AuthMode.Login,
            checkboxList = emptyList(),
            userInputInfo = buildFields(AuthMode.Login)
        )
    )
    /**
     * A read-only view of the same flow object that uiState and mutableUiState return, so a write
     * through either of those is seen here.
     */
    val loginRegisterState: StateFlow<LoginRegisterState> = _loginRegisterState

    /** The screen state the login screen's callbacks update in place. */
    val uiState: MutableStateFlow<LoginRegisterState> get() = _loginRegisterState

    /**
     * With no replay, an event emitted while nothing collects is not kept. One buffered slot lets
     * tryEmit hand an event to a waiting collector.
     */
    private val _events = MutableSharedFlow<UIEvents.ActionsForRegister>(extraBufferCapacity = 1)

    /** The outcome of each Storefront call of the screen (its type, success and error) for the screen to show. */
    val eventChannel = MutableSharedFlow<app.login.ShopifyGraphCallState>()
    /**
     * The read side of _events. Events arrive here from submitEmail's enqueue callback through
     * tryEmit and from submitSignup through emit in viewModelScope.
     */
    val events: SharedFlow<UIEvents.ActionsForRegister> = _events.asSharedFlow()

    /** The names the shop login's answer handlers (app.login.LoginRequestLambda) read. */
    val secureStorage: ShopifySharedPreferences get() = shopifySharedPreferences
    val preferences: VennSharedPreferences get() = vennSharedPreferences
    val dispatchers: DispatcherProvider get() = dispatcherProvider
    val loginListener: SavedNameSync get() = supportNotificationService
    /**
     * mutableUiState and uiState return the same flow, and mutableEvents returns eventChannel
     * itself, so emissions from the handlers reach the screen's collectors.
     */
    val mutableUiState: MutableStateFlow<LoginRegisterState> get() = _loginRegisterState
    val mutableEvents: MutableSharedFlow<app.login.ShopifyGraphCallState> get() = eventChannel

    /** After the shop's token is kept: the customer record is loaded (when the account screens need it) and the screen is told. */
    suspend fun finishLogin() = runCustomerFetch(this, shopifySharedPreferences.username.orEmpty(), shopifySharedPreferences.prefs.getString("password", null).orEmpty())

    /**
     * The field set depends on the configured login style. Hypatia and Cardano split login (email
     * and password) from signup (four fields). Euler always returns four fields, and unknown styles
     * return none.
     */
    private fun buildFields(authMode: AuthMode): List<UserInputData> {
        // One style is read for the LoginScreen configuration and decides the fields for both
        // modes.
        val style = VennStyles.getStyle(vennConfig.infoConfig, ScreenConfigurations.LoginScreen)
        return when (style) {
            VennStyles.Hypatia -> if (authMode == AuthMode.Signup) {
                listOf(
                    UserInputData(SignupField.FIRSTNAME, "", true, ""),
                    UserInputData(SignupField.LASTNAME, "", true, ""),
                    UserInputData(SignupField.EMAIL, "", true, ""),
                    UserInputData(SignupField.PASSWORD, "", true, "")
                )
            } else {
                listOf(
                    UserInputData(SignupField.EMAIL, "", true, ""),
                    UserInputData(SignupField.PASSWORD, "", true, "")
                )
            }

            VennStyles.Euler -> listOf(
                UserInputData(SignupField.FIRSTNAME, "", true, ""),
                UserInputData(SignupField.LASTNAME, "", true, ""),
                UserInputData(SignupField.EMAIL, "", true, ""),
                UserInputData(SignupField.PASSWORD, "", true, "")
            )

            VennStyles.Cardano -> if (authMode == AuthMode.Signup) {
                listOf(
                    UserInputData(SignupField.FIRSTNAME, "", true, ""),
                    UserInputData(SignupField.LASTNAME, "", true, ""),
                    UserInputData(SignupField.EMAIL, "", true, ""),
                    UserInputData(SignupField.PASSWORD, "", true, "")
                )
            } else {
                listOf(
                    UserInputData(SignupField.EMAIL, "", true, ""),
                    UserInputData(SignupField.PASSWORD, "", true, "")
                )
            }

            // Einstein always has four base fields plus phone, date of birth and nationality when the
            // signup theme enables them. A null theme entry yields the base four, but a
            // non-LoginTheme entry makes the cast throw.
            VennStyles.Einstein -> {
                val theme = vennConfig.theme.signupTheme[style] as LoginTheme?
                buildList {
                    add(UserInputData(SignupField.FIRSTNAME, "", true, ""))
                    add(UserInputData(SignupField.LASTNAME, "", true, ""))
                    add(UserInputData(SignupField.EMAIL, "", true, ""))
                    add(UserInputData(SignupField.PASSWORD, "", true, ""))
                    // Extra fields always follow the base four, in the order phone, date of birth,
                    // nationality. For example, with phoneNumber and nationality enabled the list
                    // has six fields and ends PHONE_NUMBER, NATIONALITY.
                    theme?.actualEnabledTextfields?.let {
                        if (it.phoneNumber) add(UserInputData(SignupField.PHONE_NUMBER, "", true, ""))
                        if (it.dob) add(UserInputData(SignupField.DOB, "", true, ""))
                        if (it.nationality) add(UserInputData(SignupField.NATIONALITY, "", true, ""))
                    }
                }
            }

            else -> emptyList()
        }
    }

    /**
     * Requests a password reset for the EMAIL field. The update below marks a malformed email
     * invalid with an error, but it never sets a field back to valid, so an email left invalid by
     * an earlier check blocks the request until updateField sets isValid to true again.
     */
    fun submitEmail() {
        _loginRegisterState.update { state ->
            state.copy(userInputInfo = state.userInputInfo.map { field ->
                if (field.type == SignupField.EMAIL && !AppUtils.isValidEmail(field.value)) {
                    field.copy(isValid = false, errorMessage = "Format field is required")
                } else {
                    field
                }
            })
        }

        // Reads the state after the update, so the validity just set is what counts. If there is
        // no EMAIL field, or it is invalid or empty, nothing is sent and no event is emitted.
        _loginRegisterState.value.userInputInfo
            .firstOrNull { it.type == SignupField.EMAIL && it.isValid }
            ?.takeIf { it.value.isNotEmpty() }
            ?.let { emailField ->
                val email: String = emailField.value

                // The success event is emitted only from the callback given to enqueue.
                // syncSavedName below runs at once and does not wait for the answer.
                shopifyAccountService.forgotPassword(email)
                    .enqueue {
                        _events.tryEmit(UIEvents.EventForgotPassword.Success("{Instructions has been sent to your email}"))
                    }

                supportNotificationService.syncSavedName()
            }
    }

    /**
     * Validates the form and starts a login. With a PASSWORD field, EMAIL must pass isValidEmail
     * and PASSWORD must be non-empty, and each is marked valid or invalid afresh. Without one,
     * only PHONE_NUMBER is checked. Only EMAIL and PASSWORD fields then gate the submit, and all()
     * on a form with neither is true.
     */
    fun validateAndSubmit(baseActivity: ComponentHolder?) {
        _loginRegisterState.update { state ->
            val hasPassword = state.userInputInfo.any { it.type == SignupField.PASSWORD }
            if (!hasPassword) {
                state.copy(userInputInfo = state.userInputInfo.map { field ->
                    when (field.type) {
                        SignupField.PHONE_NUMBER -> {
                            // the number without the country code must not start with 0
                            vennConfig.infoConfig.phoneCountryCode?.let { code ->
                                if (field.value.removePrefix(code)[0] == '0') {
                                    field.copy(isValid = false, errorMessage = "Format field is required")
                                } else {
                                    field.copy(isValid = true)
                                }
                            } ?: field.copy(isValid = true)
                        }

                        else -> field
                    }
                })
            } else {
                state.copy(userInputInfo = state.userInputInfo.map { field ->
                    when (field.type) {
                        SignupField.EMAIL -> {
                            if (!AppUtils.isValidEmail(field.value)) {
                                field.copy(isValid = false, errorMessage = "Format field is required")
                            } else {
                                field.copy(isValid = true)
                            }
                        }

                        SignupField.PASSWORD -> {
                            if (field.value.isEmpty()) {
                                field.copy(isValid = false, errorMessage = "This field is required")
                            } else {
                                field.copy(isValid = true)
                            }
                        }

                        else -> field
                    }
                })
            }
        }

        val loginFields = _loginRegisterState.value.userInputInfo.filter {
            it.type == SignupField.EMAIL || it.type == SignupField.PASSWORD
        }
        // Only an enabled plugin whose priority() is 3 is used, and find takes the first such
        // plugin in list order.
        val selectedPlugin = loginPlugins.plugins.find {
            it.priority() == 3 && it.isEnabled
        }
        val isOtpBased = vennConfig.theme.otpTheme.isNotEmpty()
        val emailField = loginFields.find { it.type == SignupField.EMAIL }
        val passwordField = loginFields.find { it.type == SignupField.PASSWORD }

        // Gates on the fields as they stand after the update above. isLoginLoading is set here and
        // is not cleared anywhere in this method.
        if (loginFields.all { it.isValid }) {
            _loginRegisterState.update { it.copy(isLoginLoading = true) }
            // A direct login needs no selected plugin and a PASSWORD field. LoginResponseHandler
            // gets the same email and password along with this view model.
            if (selectedPlugin == null && passwordField != null) {
                val email = emailField!!.value
                val password = passwordField.value

                val account = shopifyAccountService.login(email, password)
                account.enqueue(LoginResponseHandler(this, email, password))
            } else {
                // A plugin login runs on the io dispatcher inside viewModelScope, so it is
                // cancelled when the view model is cleared.
                viewModelScope.launch(dispatcherProvider.io()) {
                    if (selectedPlugin != null) {
                        selectedPlugin.loginActionCustomer(emailField?.value!!, baseActivity, passwordField?.value).let { signInWithPluginResult(it) }
                    }
                }
            }
        }
    }

    /**
     * Field values are read before validation, so what is sent is exactly what was typed. Every
     * field in the form, not only the login ones, takes part in the all() check below.
     */
    fun submitSignup(style: VennStyles) {
        val loginFields = _loginRegisterState.value.userInputInfo
        val selectedRegisterPlugin = loginPlugins.plugins.find {
            it.priority() == 3 && it.isEnabled
        }
        val isOtpBased = vennConfig.theme.otpTheme.isNotEmpty()

        val loginEmail = loginFields.find { it.type == SignupField.EMAIL }
        val loginPassword = loginFields.find { it.type == SignupField.PASSWORD }
        val firstName = loginFields.find { it.type == SignupField.FIRSTNAME }
        val lastName = loginFields.find { it.type == SignupField.LASTNAME }
        val phoneNumber = loginFields.find { it.type == SignupField.PHONE_NUMBER }

        // Every known field except EMAIL only has to be non-empty. Field types not listed keep
        // their previous isValid.
        _loginRegisterState.update {
            it.copy(userInputInfo = it.userInputInfo.map { field ->
            when (field.type) {
                SignupField.FIRSTNAME, SignupField.LASTNAME, SignupField.PASSWORD, SignupField.PHONE_NUMBER,
                SignupField.DOB, SignupField.NATIONALITY -> {
                    if (field.value.isEmpty()) {
                        field.copy(isValid = false, errorMessage = "Field is not Correct")
                    } else {
                        field.copy(isValid = true)
                    }
                }
                SignupField.EMAIL -> {
                    // without a password field the value is checked against the phone country code
                    if (style == VennStyles.Cardano && _loginRegisterState.value.userInputInfo.find { it.type == SignupField.PASSWORD } == null) {
                        val countryCode = vennConfig.infoConfig.phoneCountryCode!!
                        val code = field.value
                        // With country code "+1", the value "+1555" passes and "+10555" fails.
                        if (code.removePrefix(countryCode)[0] == '0') {
                            field.copy(isValid = false, errorMessage = "Field is not Correct")
                        } else {
                            field.copy(isValid = true)
                        }
                    } else {
                        if (!AppUtils.isValidEmail(field.value)) field.copy(isValid = false, errorMessage = "Field is not Correct")
                        else field.copy(isValid = true)
                    }
                }
                else -> field
                }
            })
        }

        // Checkbox states are read after validation, and a checkbox type that is not shown gives
        // null.
        val emailOptUpdated = _loginRegisterState.value.checkboxList.firstOrNull { it.type == CheckBoxType.EmailMarketing }
        val loyaltyOptUpdated = _loginRegisterState.value.checkboxList.firstOrNull { it.type == CheckBoxType.SignUpLoyalty }
        val termsOptUpdated = _loginRegisterState.value.checkboxList.firstOrNull { it.type == CheckBoxType.TermsAndConditions }

        val isFieldValid = _loginRegisterState.value.userInputInfo.all { it.isValid }
        // Terms block signup only when a TermsAndConditions checkbox exists and is unchecked. With
        // no such checkbox, null becomes false, is negated to true, and the check passes.
        if (isFieldValid && !(termsOptUpdated?.let { !it.isChecked } ?: false)) {
            _loginRegisterState.update { it.copy(isSignUpLoading = true) }

            // Order of choice: an enabled priority-3 plugin, then the OTP flow when otpTheme has
            // any entry, then the shop's createAccount.
            if (selectedRegisterPlugin != null) {
                viewModelScope.launch(dispatcherProvider.io()) {
                    selectedRegisterPlugin.registerWithCredentials(loginEmail?.value, loginPassword?.value, firstName?.value, lastName?.value)
                }
            } else if (isOtpBased)  {
                // The OTP flow needs a PHONE_NUMBER field. Without one, only the loading flag is
                // cleared and no event is sent.
                if (phoneNumber != null) {
                    viewModelScope.launch {
                        _events.emit(UIEvents.ActionsForLogin.OpenOtpVerification)
                    }
                } else {
                    _loginRegisterState.update { it.copy(isSignUpLoading = false) }
                }
            }  else {
                // Marketing opt-in defaults to true when no EmailMarketing checkbox is shown.
                // Email, password, first name and last name are force-unwrapped, so this path
                // expects all four fields in the form.
                val singupjwtToken = shopifyAccountService.createAccount(email =  loginEmail!!.value, password = loginPassword!!.value, firstName = firstName!!.value, lastName = lastName!!.value, null, emailOptUpdated?.isChecked ?: true)
                singupjwtToken.enqueue(app.login.SignUpResponseHandler(this))
            }
        }
    }

    /**
     * Returns true only when loyalty opt-in is on and the Profile account theme sets a
     * postSignUpDestination. A resolved theme that is non-null but not an AccountTheme makes the
     * cast throw.
     */
    fun hasPostSignUpDestination(loyaltyOptIn: Boolean): Boolean {
        if (loyaltyOptIn) {
            val theme = VennStyles.getTheme(
                vennConfig.theme.profileTheme,
                vennConfig.infoConfig,
                ScreenConfigurations.Profile
            ).theme as AccountTheme?
            if (theme?.postSignUpDestination != null) return true
        }
        return false
    }

    /**
     * Typing resets isValid to true for every field of that type but leaves errorMessage as it
     * was, so only isValid reflects whether the error still applies.
     */
    fun updateField(type: SignupField, value: String) {
        _loginRegisterState.update {
            it.copy(userInputInfo = it.userInputInfo.map { field ->
                if (field.type == type) field.copy(value = value, isValid = true) else field
            })
        }
    }

    /**
     * An index outside the list changes nothing, because no element matches it.
     */
    fun toggleCheckbox(index: Int) {
        _loginRegisterState.update { state ->
            val updatedList = state.checkboxList.mapIndexed { i, it ->
                if (i == index) it.copy(isChecked = !it.isChecked) else it
            }
            state.copy(checkboxList = updatedList)
        }
    }

    /**
     * Login reads the login theme and any other mode reads the signup theme. Every checkbox starts
     * unchecked, and a missing theme or checkbox list gives an empty list. Theme entries must be
     * LoginTheme, or the cast throws. The form takes the chosen mode's fields.
     */
    fun updateCheckboxes(preferences: AuthMode, style: VennStyles) {
        _loginRegisterState.update {
            // preferences and userInputInfo are replaced in the same update, so switching mode
            // drops all typed values and validity and shows fresh empty fields.
            it.copy(checkboxList = when (preferences) {
                AuthMode.Login -> {
                    vennConfig.theme.loginTheme[style]?.let {
                        val theme = it as LoginTheme
                        theme.checkboxListTheme?.map {
                            CheckBoxStatus(isChecked = false, type = it.type)
                        } ?: emptyList()
                    }
                }

                else -> {
                    vennConfig.theme.signupTheme[style]?.let {
                        val theme = it as LoginTheme
                        theme.checkboxListTheme?.map {
                            CheckBoxStatus(isChecked = false, type = it.type)
                        } ?: emptyList()
                    }
                }
            } ?: emptyList(), preferences = preferences, userInputInfo = buildFields(preferences))
        }
    }
}
