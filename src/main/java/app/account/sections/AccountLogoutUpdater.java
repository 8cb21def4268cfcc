/*
 * Updates the account screen's logout visibility when a Customer value arrives. create makes a new
 * instance bound to the same view model and stores the customer. invoke builds that instance and
 * runs invokeSuspend. invokeSuspend reads the view model's state flow and its info config
 * repository, then swaps in a copied state.
 */
package app.account.sections;

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel;
import com.dorravex.model.config.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.v1_2;

import app.continuations.ContinuationHandle;
import app.coroutines.ArityContinuation;
import app.di.InfoConfigRepository2;
import jg.a_2;

public final class AccountLogoutUpdater extends ArityContinuation implements Function2 {
    public final AccountScreenViewModel viewModel;
    /**
     * Set only by create. A null value makes invokeSuspend return Unit without touching the state.
     */
    public Object customer;

    public AccountLogoutUpdater(AccountScreenViewModel accountScreenViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = accountScreenViewModel;
    }

    @Override // app.coroutines.ArityContinuation
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each call gets its own instance, so one run's customer never leaks into another run.
        AccountLogoutUpdater updater = new AccountLogoutUpdater(this.viewModel, continuation);
        updater.customer = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object customer, Object continuation) {
        return ((AccountLogoutUpdater) create((Customer) customer, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.ArityContinuation
    public final Object invokeSuspend(Object obj) {
        v1_2 mutableStateFlow;
        Object value;
        AccountScreenViewState accountScreenViewState;
        boolean showLogout;
        a_2.r2(obj);
        // A null customer skips the update entirely.
        if (((Customer) this.customer) != null) {
            AccountScreenViewModel accountScreenViewModel = this.viewModel;
            // Retry until the state update is applied atomically
            do {
                // The state and the config are both re-read on every pass. The copy is then built
                // from the latest values, and the loop repeats while the flow's l call returns
                // false for that snapshot.
                mutableStateFlow = accountScreenViewModel.state;
                value = mutableStateFlow.getValue();
                accountScreenViewState = (AccountScreenViewState) value;
                // This flag is the only value taken from the config. The other copy$default
                // arguments are fixed.
                showLogout = ((InfoConfigRepository2) accountScreenViewModel.infoConfigRepository).getInfoConfig().getShowLogout();
            } while (!mutableStateFlow.l(value, AccountScreenViewState.copy$default(accountScreenViewState, showLogout, false, null, 59)));
        }
        return Unit.INSTANCE;
    }
}
