/*
 * Collects address API responses for AccountAddressV2ViewModel. Id 0 reads a delete-address
 * response and any other id reads a default-address response. In both cases the customer from the
 * response body is saved through the preference store and then becomes the view state, so stored
 * data and the screen stay in step.
 */
package app.account;

import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel;
import com.dorravex.model.api.customers.DefaultAddressDataResponseModel;
import com.dorravex.model.api.customers.DefaultAddressResponseModel;
import com.dorravex.model.api.customers.DeleteAddressDataResponseModel;
import com.dorravex.model.api.customers.DeleteAddressResponseModel;
import com.dorravex.model.config.Customer;

import app.prefs.PreferenceStore;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddressUpdateCollector implements FlowCollector {
    public final int id;
    public final AccountAddressV2ViewModel viewModel;

    @Override
    public final Object emit(Object customerData, Continuation continuation) {
        // The id picks the response type; a response of the other type makes the cast below throw
        // ClassCastException.
        switch (this.id) {
            case 0:
                DeleteAddressDataResponseModel data = ((DeleteAddressResponseModel) customerData).getData();
                // A response with no data yields a null customer, which is still passed to
                // saveCustomer and to the new ViewState.
                Customer customer = data != null ? data.getCustomer() : null;
                AccountAddressV2ViewModel model = this.viewModel;
                ((PreferenceStore) model.preferenceStore).saveCustomer(customer);
                MutableStateFlow mutableStateFlow;
                Object viewState;
                // Compare-and-set retry loop: if another writer changes the flow between getValue
                // and compareAndSet, the loop rereads and tries again. The getClass call throws
                // NullPointerException if the current state is null. The old value is only read
                // and checked, because the new ViewState is built from the customer alone.
                do {
                    mutableStateFlow = model.viewStateFlow;
                    viewState = mutableStateFlow.getValue();
                    ((ViewState) viewState).getClass();
                } while (!mutableStateFlow.compareAndSet(viewState, new ViewState(customer)));
                break;
            default:
                DefaultAddressDataResponseModel defaultData = ((DefaultAddressResponseModel) customerData).getData();
                Customer defaultCustomer = defaultData != null ? defaultData.getCustomer() : null;
                AccountAddressV2ViewModel defaultModel = this.viewModel;
                ((PreferenceStore) defaultModel.preferenceStore).saveCustomer(defaultCustomer);
                MutableStateFlow defaultStateFlow;
                Object defaultViewState;
                do {
                    defaultStateFlow = defaultModel.viewStateFlow;
                    defaultViewState = defaultStateFlow.getValue();
                    ((ViewState) defaultViewState).getClass();
                } while (!defaultStateFlow.compareAndSet(defaultViewState, new ViewState(defaultCustomer)));
                break;
        }
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }

    public AddressUpdateCollector(AccountAddressV2ViewModel accountAddressV2ViewModel, int i) {
        this.id = i;
        this.viewModel = accountAddressV2ViewModel;
    }
}
