/*
 * Wraps a source so that collect either feeds it through a MultiStepCollector tied to one extra
 * value, or combines several flows with a multi-argument function. kind picks the branch: kinds 0,
 * 1, 4 and 5 cast flow to a Flow and pass value to MultiStepCollector modes 4, 5, 9 and 10. Kind 6
 * treats flow as a Flow array combined by a QuadFunction, and every other kind, including 2 and 3,
 * uses a PentaFunction. A suspension is passed up as COROUTINE_SUSPENDED and completion as Unit.
 */
package app.coroutine.flows;

import app.collect.MultiStepCollector;

import app.connection.ConnectionSettings;

import app.functional.PentaFunction;
import app.functional.QuadFunction;

import app.paging.RequestData;

import app.ui.compose3.ComposeRuntime;

import app.ui.layout.CoroutineLambda;

import com.dorravex.presentation.orders.products.DorneNiaViewModel;
import com.dorravex.ui.basket.BasketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlowCollector implements Flow {
    public final int kind;
    /**
     * A single Flow for kinds 0, 1, 4 and 5, but a Flow array for kind 6 and the default branch;
     * the wrong shape throws ClassCastException in collect.
     */
    public final Object flow;
    /**
     * Either the extra value for the MultiStepCollector or the combining function; its expected
     * type is fixed by kind.
     */
    public final Object value;

    public MappedFlowCollector(int kind, Object flow, Object value){
        this.kind = kind;
        this.flow = flow;
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object collectResult;
        Object result;
        switch (kind) {
            case 0: {
                // Kind 0 pairs with MultiStepCollector mode 4; the full mapping is kind 0 to mode
                // 4, 1 to 5, 4 to 9 and 5 to 10.
                collectResult = ((Flow)flow).collect(new MultiStepCollector(4, collector, (RequestData) value), continuation);
                // Returning the suspended marker unchanged lets the caller suspend in turn; any
                // finished result becomes Unit.
                result = collectResult == coroutine_suspended ? collectResult : Unit.INSTANCE;
                return result;
            }
            case 1: {
                collectResult = ((Flow)flow).collect(new MultiStepCollector(5, collector, (ConnectionSettings) value), continuation);
                result = collectResult == coroutine_suspended ? collectResult : Unit.INSTANCE;
                return result;
            }
            case 4: {
                collectResult = ((Flow)flow).collect(new MultiStepCollector(9, collector, (DorneNiaViewModel) value), continuation);
                result = collectResult == coroutine_suspended ? collectResult : Unit.INSTANCE;
                return result;
            }
            case 5: {
                collectResult = ((Flow)flow).collect(new MultiStepCollector(10, collector, (BasketViewModel) value), continuation);
                result = collectResult == coroutine_suspended ? collectResult : Unit.INSTANCE;
                return result;
            }
            case 6: {
                // The function goes in the second CoroutineLambda slot with the first left null
                // and mode 10; the default branch uses mode 11 instead.
                collectResult = ComposeRuntime.combineFlows(continuation, new CoroutineLambda(null, (QuadFunction) value, 10), collector, (Flow[])flow);
                result = collectResult == coroutine_suspended ? collectResult : Unit.INSTANCE;
                return result;
            }
            default: {
                collectResult = ComposeRuntime.combineFlows(continuation, new CoroutineLambda(null, (PentaFunction) value, 11), collector, (Flow[])flow);
                result = collectResult == coroutine_suspended ? collectResult : Unit.INSTANCE;
                return result;
            }
        }
    }
}
