/*
 * A Flow whose collect behaviour is picked by kind. Kinds 0, 1 and 2 collect the wrapped flow
 * through a BoundCollector that carries first and second. Any other kind combines flow with first,
 * itself a Flow, using second as a TriFunction. first and second are untyped, so each kind relies
 * on the caller passing the matching types; a mismatch throws ClassCastException when collect
 * runs.
 */
package app.coroutine.flows;

import app.connection.ConnectionSettings;

import app.functional.TriFunction;

import app.paging.BlogResponse;
import app.paging.RequestData;

import app.restock2.RestockRepository;

import app.ui.compose3.ComposeRuntime;

import app.ui.layout.CoroutineLambda;

import com.dorravex.presentation.plp.ProductsListViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlowCollector implements Flow {
    /**
     * Selects the branch in collect; every value other than 0, 1 and 2 takes the combining path.
     */
    public final int kind;
    public final Flow flow;
    public final Object first;

    public final Object second;

    public CombinedFlowCollector(Flow flow, Object first, Object second, int kind){
        this.kind = kind;
        this.flow = flow;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result;
        switch (kind) {
            case 0: {
                result = flow.collect(new BoundCollector(collector, (RequestData) first, (ConnectionSettings) second, 0), continuation);
                // A suspended collection hands back the COROUTINE_SUSPENDED marker so the caller
                // suspends too; any other outcome is reported as Unit.
                return result == coroutine_suspended ? result : Unit.INSTANCE;
            }
            case 1: {
                result = flow.collect(new BoundCollector(collector, (RestockRepository) first, (String) second, 1), continuation);
                return result == coroutine_suspended ? result : Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 passes BoundCollector mode 4, so here the BoundCollector mode is not the
                // same number as this class's kind.
                result = flow.collect(new BoundCollector(collector, (BlogResponse) first, (ProductsListViewModel) second, 4), continuation);
                return result == coroutine_suspended ? result : Unit.INSTANCE;
            }
            default: {
                // Only two sources are combined on this path: the wrapped flow and first.
                Flow[] flows = new Flow[]{flow, (Flow) first};
                result = ComposeRuntime.combineFlows(continuation, new CoroutineLambda((TriFunction) second, null, 12), collector, flows);

                return result == coroutine_suspended ? result : Unit.INSTANCE;
            }
        }
    }
}
