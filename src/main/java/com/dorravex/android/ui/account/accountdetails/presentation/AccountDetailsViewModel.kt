/*
 * Backs an account-details form. It seeds the form from the stored customer, tracks edits,
 * validates the name and phone fields and saves changes through the customer service. Each edit
 * replaces formState with a copied AccountDetailsState and recomputes hasChanges against
 * initialFormState, so updateErrors only saves when some field differs from that first snapshot.
 * One-shot results reach the screen through saveResult, and every Rx subscription is gathered in
 * disposables for onCleared.
 */
package com.dorravex.android.ui.account.accountdetails.presentation

import app.model.form.AccountDetailsState
import app.model.form.ContactField
import app.model.form.FormFieldType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.product2.LocaleSettings as SchedulerProvider
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import io.reactivex.rxjava3.disposables.CompositeDisposable
import services.ICustomerService
import app.login.SavedNameSync
import shopify.ShopifyForgotPasswordService
import app.prefs.SingleLiveEvent
import app.util.format.PhoneNumberFormatter

class AccountDetailsViewModel(
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig,
    private val phoneNumberValidator: PhoneNumberFormatter,
    private val supportNotificationService: SavedNameSync,
    private val customerService: ICustomerService,
    private val shopifyForgotPasswordService: ShopifyForgotPasswordService,
    private val scheduleProvider: SchedulerProvider
) : ViewModel() {
    private val _formState = MutableLiveData<AccountDetailsState>()
    val formState = _formState

    private val _saveResult = SingleLiveEvent<FormFieldType>()
    val saveResult = _saveResult

    private val disposables = CompositeDisposable()

    /**
     * Read once at construction. A null customer leaves every field blank and makes
     * hasCustomerChanged report no changes, so updateErrors never saves.
     */
    private val customer = vennSharedPreferences.getCustomer()

    /**
     * Must stay above initialFormState: Kotlin runs initializers in source order, and that
     * snapshot reads the value set here.
     */
    init {
        val email = customer?.email ?: ""
        val firstName = customer?.firstName ?: ""
        val lastName = customer?.lastName ?: ""
        val phoneNumber = customer?.phoneNumber ?: ""

        // The phone is held in the form formatToE164 returns, and later edits are compared with
        // that string, not with the raw stored number.
        _formState.value = AccountDetailsState(
            email = email,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumberValidator.formatToE164(phoneNumber),
            hasChanges = false,
            isValid = false,
            errors = emptyList()
        )
    }

    /** The form as the view model first built it, from the stored customer. */
    private val initialFormState = _formState.value

    /** Drops every unsaved edit: the form goes back to the stored customer's values. */
    fun reset() {
        _formState.value = initialFormState
    }

    /**
     * The edited copy is built to compare with the snapshot. For example, changing "Ann" to "Anna"
     * and back to "Ann", with nothing else edited, sets hasChanges to true and then to false
     * again.
     */
    fun onFirstNameChanged(newValue: String) {
        _formState.value = checkNotNull(_formState.value).copy(
            firstName = newValue,
            hasChanges = hasCustomerChanged(formState.value!!.copy(firstName = newValue))
        )
    }

    fun onLastNameChanged(newValue: String) {
        _formState.value = checkNotNull(_formState.value).copy(
            lastName = newValue,
            hasChanges = hasCustomerChanged(formState.value!!.copy(lastName = newValue))
        )
    }

    fun onPhoneNumberChanged(newValue: String) {
        _formState.value = checkNotNull(_formState.value).copy(
            phoneNumber = newValue,
            hasChanges = hasCustomerChanged(formState.value!!.copy(phoneNumber = newValue))
        )
    }

    /**
     * Each emission posts Secondary with postValue because results are observed on the io
     * scheduler. The disposable is disposed on completion or when the view model is cleared.
     */
    fun submitEmail() {
        val currentState = _formState.value!!
        CompositeDisposable().apply {
            disposables.add(this)
            add(
                shopifyForgotPasswordService.submitEmail(currentState.email)
                    .observeOn(scheduleProvider.io)
                    .doOnNext { _saveResult.postValue(FormFieldType.Secondary) }
                    .doOnError { it.printStackTrace() }
                    .doOnComplete { dispose() }
                    .subscribe({}, {})
            )
        }
    }

    private fun hasCustomerChanged(state: AccountDetailsState): Boolean {
        // Compared with the form as first built from the customer (blank for a missing field).
        return customer?.let {
            // A single differing field is enough. Email is compared too, though no handler here
            // edits it.
            initialFormState?.email != state.email ||
            initialFormState?.firstName != state.firstName ||
            initialFormState?.lastName != state.lastName ||
            initialFormState?.phoneNumber != state.phoneNumber
        } ?: false
    }

    /**
     * With isSignUp true, only the two names are checked. Otherwise the phone is also checked when
     * the config requires it.
     */
    fun updateErrors(isSignUp: Boolean) {
        val currentState = checkNotNull(_formState.value)
        val errors = if (isSignUp) {
            getErrors(currentState)
        } else {
            getErrors(currentState, vennConfig.getInfoConfig().isPhoneNumberRequired)
        }

        // Lists compare by content, so an unchanged error list keeps the existing instance and
        // only isValid is refreshed.
        _formState.value = if (errors != currentState.errors) {
            currentState.copy(isValid = errors.isEmpty(), errors = errors)
        } else {
            currentState.copy(isValid = errors.isEmpty())
        }

        // Saving needs both no errors and unsaved edits. The phone number is stored locally and
        // the name synced once the server has saved them. In every other case Secondary is posted
        // at once.
        if (errors.isEmpty() && currentState.hasChanges) {
            // Each save gets its own CompositeDisposable. It is registered in disposables so
            // onCleared can cancel it, and it disposes itself on completion.
            CompositeDisposable().apply {
                disposables.add(this)
                add(
                    customerService.saveBasicCustomer(currentState.firstName, currentState.lastName, phoneNumberValidator.formatToE164(currentState.phoneNumber), currentState.email).toObservable()
                        .doOnNext {
                            // The phone is kept locally as typed, while the server was sent the
                            // E.164 form. postValue lets these updates come from a background
                            // thread.
                            vennSharedPreferences.phoneNumber = currentState.phoneNumber
                            supportNotificationService.syncSavedName()
                            _formState.postValue(currentState.copy(hasChanges = false))
                        }
                        .doOnError { _formState.postValue(currentState.copy(isValid = false)) }
                        .doOnComplete { dispose() }
                        .observeOn(scheduleProvider.io)
                        .subscribe({}, {})
                )
            }
        } else {
            _saveResult.postValue(FormFieldType.Secondary)
        }
    }

    /**
     * Disposes every per-call container that submitEmail and updateErrors added, ending any
     * request still running.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Errors come out in the order phone, first name, last name. For example, a blank phone
         * and a blank last name with the phone required give [PHONE, LAST_NAME].
         */
        private fun getErrors(
            state: AccountDetailsState,
            phoneNumberRequired: Boolean
        ): List<ContactField> = ArrayList<ContactField>().apply {
            var isPhoneNumberRequired = phoneNumberRequired
            if (state.phoneNumber.isBlank() && isPhoneNumberRequired) {
                add(ContactField.PHONE)
            }

            if (state.firstName.isBlank()) {
                add(ContactField.FIRST_NAME)
            }

            if (state.lastName.isBlank()) {
                add(ContactField.LAST_NAME)
            }
        }

        /**
         * Used for sign-up. The phone is never checked here, so only blank names make the form
         * invalid.
         */
        private fun getErrors(state: AccountDetailsState): List<ContactField> {
            return ArrayList<ContactField>().apply {
                if (state.firstName.isBlank()) {
                    add(ContactField.FIRST_NAME)
                }

                if (state.lastName.isBlank()) {
                    add(ContactField.LAST_NAME)
                }
            }
        }
    }
}
