/*
 * Implements a suspend lambda over a CoroutineScope that atomically updates the view model's
 * uiState. Each invoke builds a fresh instance through create and runs invokeSuspend once. That
 * loop copies the current PdpState with two EmptyLists.INSTANCE fields and a true flag, and stops
 * once compareAndSet swaps it in.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.results.ResultChecks;
import app.util.collections.EmptyLists;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateResetter extends ArityContinuation implements Function2 {
    public final ModularProductViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows a failed resume argument before any state is touched.
        ResultChecks.throwOnFailure(arg);
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        Object currentValue;
        PdpState pdpState;
        // Retries until the state is swapped for a copy with two empty lists and the flag set
        do {
            // The value is reread on every pass, so an update made by another writer between read
            // and swap is kept: the copy is rebuilt from the newest state.
            currentValue = mutableStateFlow.getValue();
            pdpState = (PdpState) currentValue;
        } while (!mutableStateFlow.compareAndSet(currentValue,
                PdpState.copy$default(pdpState, null, null, null, null, null, null, null, null, null, null, null,
                        EmptyLists.INSTANCE, EmptyLists.INSTANCE, true, null, null, null, null, null, null, 4136943)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but create ignores it.
        return ((StateResetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StateResetter(ModularProductViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateResetter(viewModel, continuation);
    }
}
