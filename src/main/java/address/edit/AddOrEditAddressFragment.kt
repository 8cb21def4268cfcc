/*
 * Hosts a Compose form for adding or editing one address and keeps the form's fields in the view
 * model's addressFormState. onCreate fills that state once with eight fields in a fixed order. The
 * values come from the stored customer's address whose id matches the address argument; if there
 * is no match, the fields are blank. onCreateView then renders a screen that collects the state
 * and gets its callbacks as ValueUpdater and ClickAction objects, which write edits and clicks
 * back into the view model or the router. The state lives in the view model, so it outlives
 * fragment recreation.
 */
package address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.Router
import app.product2.AppConfig
import app.product2.ButtonLinker
import app.theme.placeholder.ResourceProvider
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel
import kotlinx.coroutines.flow.update

/**
 * The screen name is fixed; the form's content depends on the arguments read below and on the
 * customer data held by the view model.
 */
internal class AddOrEditAddressFragment : ManagedFragment() {
    override val screenName: String
        get() = "add or edit address"

    lateinit var navigator: AppConfig
    lateinit var analytics: ButtonLinker
    /**
     * Must be assigned before the back callback runs, since ClickAction calls router.goBack() and
     * reading an unassigned lateinit property throws.
     */
    lateinit var router: Router
    lateinit var eventTracker: ResourceProvider

    /**
     * Lazy, so arguments are read on first use only; a missing key or a non-Boolean value gives
     * false. This flag only reaches the screen; it does not decide whether fields are prefilled.
     */
    private val editMode: Boolean by lazy { arguments?.get("edit_key") as? Boolean ?: false }
    /**
     * Null when the key is absent or its value is not a String, which leads onCreate to the
     * blank-form branch.
     */
    private val addressId: String? by lazy { arguments?.get("address_key") as? String }

    /**
     * Scoped to this fragment, so the same instance and its form state survive recreation; the
     * non-empty check in onCreate depends on that.
     */
    private val viewModel: AddOrEditAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val addressId = this.addressId
        // A null customer leaves address null below, so the form starts blank.
        val customer = getViewModel().sharedPreferences.getCustomer()

        // Local aliases for the field types; the order of the add calls below fixes the order in
        // which the screen lists the fields.
        val firstNameFieldType = AddressInputType.FIRSTNAME
        val lastNameFieldType = AddressInputType.LASTNAME
        val addressLine1FieldType = AddressInputType.ADDRESS_1
        val addressLine2FieldType = AddressInputType.ADDRESS_2
        val cityFieldType = AddressInputType.CIY
        val provinceFieldType = AddressInputType.STATE
        val zipFieldType = AddressInputType.ZIP
        val countryFieldType = AddressInputType.COUNTRY

        // This runs on every onCreate, including recreation, but builds addressInputData only
        // when the view model does not hold it yet.
        val formState = viewModel
            .addressFormState
        // Returning here keeps fields the user already edited from being overwritten after
        // recreation.
        if (formState.value.addressInputData.isNotEmpty()) return

        // The address is null when there is no customer, no address list, or no id match; for
        // example, id "a7" among ids "a1" and "a2" gives null.
        val address = customer
            ?.addresses
            ?.firstOrNull { it.id == addressId }

        // Prefill or blank is chosen by whether a stored address was found, not by editMode.
        if (address != null) {
            // Records which stored address is being edited; this branch is the only place it is
            // set.
            viewModel.selectedAddressId = addressId!!

            // update applies the lambda to the current value and sets the result; copy keeps every
            // other form field, such as isSetAsDefault.
            formState.update {
                it.copy(
                    addressInputData = buildList<AddressFieldInputData> {
                        // Each stored value is passed through orEmpty, so a null first name
                        // becomes "" rather than null in the field.
                        add(
                            AddressFieldInputData(
                                fieldType = firstNameFieldType,
                                value = address.firstName.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = lastNameFieldType,
                                value = address.lastName.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = addressLine1FieldType,
                                value = address.addressLine1.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = addressLine2FieldType,
                                value = address.addressLine2.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = cityFieldType,
                                value = address.city.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = provinceFieldType,
                                value = address.province.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = zipFieldType,
                                value = address.zip.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = countryFieldType,
                                value = address.country.orEmpty(),
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                    }
                )
            }
        } else {
            // Same eight field types in the same order as the prefilled branch, so the screen gets
            // the same shape in both cases.
            formState.update {
                it.copy(
                    addressInputData = buildList<AddressFieldInputData> {
                        add(
                            AddressFieldInputData(
                                fieldType = firstNameFieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = lastNameFieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = addressLine1FieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = addressLine2FieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = cityFieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = provinceFieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = zipFieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                        add(
                            AddressFieldInputData(
                                fieldType = countryFieldType,
                                value = "",
                                autoFocus = true,
                                errorMessage = ""
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The Compose tree is attached once per created view; later changes to the state recompose
        // it without calling setContent again.
        setContent { ComposeContent() }
    }

    @Composable
    private fun ComposeContent() {
        // collectAsState subscribes while composed, so each new state value passed to update
        // triggers recomposition with the new fields.
        val formState = viewModel
            .addressFormState
            .collectAsState()

        // Mode 1 on the set-as-default action toggles the flag and mode 0 on back navigates; the
        // screen takes the field list straight from the state.
        PlacedWarmupAddressScreen(
            inputData = formState.value.addressInputData,
            onValueChange = ValueUpdater(
                model = viewModel,
                type = 0
            ),
            onSetAsDefault = ClickAction(
                fragment = this,
                mode = 1
            ),
            onBack = ClickAction(
                fragment = this,
                mode = 0
            ),
            editMode = editMode
        )
    }

    /**
     * For JVM callers the getter is exposed as addressViewModel; in Kotlin, onCreate and
     * ClickAction reach the view model through getViewModel().
     */
    @JvmName("addressViewModel")
    fun getViewModel() = viewModel
}
