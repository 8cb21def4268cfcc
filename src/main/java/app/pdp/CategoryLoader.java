/*
 * A coroutine body that loads one category's product pages and feeds them into a recommendation
 * slot of the product view model. It starts work and returns at once instead of awaiting a result.
 * create copies the captured view model, category id and slot onto a new continuation, and invoke
 * runs that copy's invokeSuspend with Unit.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.Category;
import app.coroutines.ArityContinuation;
import kotlin.coroutines.Continuation;
import app.filter.paging.CategoryQuery;
import app.graphql.ResultConsumer;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;
import app.viewmodel.ProductCellComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryLoader extends ArityContinuation implements Function2 {
    public final ModularProductViewModel viewModel;
    public final String categoryId;
    public final ProductRecommendationTypes slot;

    public CategoryLoader(ModularProductViewModel modularProductViewModel, String str, ProductRecommendationTypes productRecommendationTypes, Continuation continuation) {
        // Arity 2 matches the Function2 call of scope and continuation.
        super(2, continuation);
        this.viewModel = modularProductViewModel;
        this.categoryId = str;
        this.slot = productRecommendationTypes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryLoader(this.viewModel, this.categoryId, this.slot, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        ModularProductViewModel modularProductViewModel = this.viewModel;
        // The Category carries only categoryId, with every other field null. Its pages flow and
        // dataSource.observe() go into a chain of helpers together with a RecommendationsUpdater
        // for this slot, Dispatchers.getIO() and a ResultConsumer. The chain is bound to the view
        // model's viewModelScope, so it stops with that scope.
        kotlinx.coroutines.e0_2.s2(new kotlinx.coroutines.flow.y_2(kotlinx.coroutines.e0_2.z0(kotlinx.coroutines.e0_2.h1(kotlinx.coroutines.e0_2.g1(modularProductViewModel.productPagesRepository.pagesFlow(new CategoryQuery(new Category(this.categoryId, null, null, null, null, null, null, null, null, null, null, null, null, 8190, null))), modularProductViewModel.dataSource.observe(), new RecommendationsUpdater(modularProductViewModel, this.slot, null, 2)), kotlinx.coroutines.Dispatchers.getIO())), new ResultConsumer(8, null)), ProductCellComposables.viewModelScope(modularProductViewModel));
        return Unit.INSTANCE;
    }
}
