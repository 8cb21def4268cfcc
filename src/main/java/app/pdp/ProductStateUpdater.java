/*
 * A coroutine body that stores a list of recommended products in the product page's UI state under
 * a slot key. create keeps the incoming list in items, and invoke builds that copy and runs it.
 * invokeSuspend replaces the state with a copy whose recommendedListState map has one more entry.
 * It retries until the state holder accepts the new state for the value it read.
 */
package app.pdp;

import app.coroutines.ArityContinuation;
import kotlin.coroutines.Continuation;
import results.ResultKt;
import app.util.collections.MapUtilsKt;
import com.dorravex.android.ui.pdp.ModularProductViewModel;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductStateUpdater extends ArityContinuation implements Function2 {
    public final ModularProductViewModel viewModel;
    public final ProductRecommendationTypes key;
    /**
     * The list given to create. invokeSuspend reads it back as the value to store.
     */
    public Object items;

    public ProductStateUpdater(ModularProductViewModel modularProductViewModel, ProductRecommendationTypes productRecommendationTypes, Continuation continuation) {
        super(2, continuation);
        this.viewModel = modularProductViewModel;
        this.key = productRecommendationTypes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductStateUpdater updater = new ProductStateUpdater(this.viewModel, this.key, continuation);
        updater.items = obj;
        return updater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductStateUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProductRecommendationTypes productRecommendationTypes;
        ProductRecommendationTypes productRecommendationTypes2;
        Object value;
        PdpState pdpState;
        Map map;
        // Rethrows a failure carried by the resume value before the state is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        kotlinx.coroutines.flow.v1_2 stateFlow = this.viewModel.uiState;
        // Read, copy, then offer the copy against the value read. If another writer changed the
        // state in between, l rejects the copy and the loop rebuilds from the fresh state, so no
        // concurrent update is lost.
        do {
            value = stateFlow.getValue();
            pdpState = (PdpState) value;
            map = pdpState.recommendedListState;
            productRecommendationTypes2 = this.key;
            // The key keeps only uuid, type and moduleType from the slot and leaves the other
            // fields null.
            productRecommendationTypes = new ProductRecommendationTypes(productRecommendationTypes2.uuid, productRecommendationTypes2.type, null, productRecommendationTypes2.moduleType, null, null, 52);
        } while (!stateFlow.l(value, PdpState.copy$default(pdpState, null, null, null, null, null, null, MapUtilsKt.plus(map, new Pair(productRecommendationTypes, list)), null, null, null, null, null, null, false, null, null, null, null, null, null, 4194047)));
        return Unit.INSTANCE;
    }
}
