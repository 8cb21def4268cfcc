package app.pdp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.dorravex.android.ui.pdp.ModularProductViewModel;
import java.util.List;
import kotlin.Unit;

/**
 * Wraps an upstream flow so that each collection passes the downstream collector through a
 * ProductListMapper. That mapper is built with the fixed item list, the product view model and one
 * of two variants. mode picks the variant: 0 selects variant 0 and any other value selects variant
 * 1. The result of upstream collection is passed back unchanged when it is the suspended marker,
 * so a suspended collection stays suspended. Otherwise the method returns Unit.
 */
public final class ProductFlowCollector implements kotlinx.coroutines.flow.k_2 {
    public final int mode;
    public final kotlinx.coroutines.flow.k_2 upstream;
    public final List items;
    public final ModularProductViewModel viewModel;

    public ProductFlowCollector(kotlinx.coroutines.flow.c_2 sourceFlow, List list, ModularProductViewModel modularProductViewModel, int i) {
        this.mode = i;
        this.upstream = sourceFlow;
        this.items = list;
        this.viewModel = modularProductViewModel;
    }

    @Override
    public final Object c(kotlinx.coroutines.flow.l_2 flowCollector, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.mode;
        ModularProductViewModel modularProductViewModel = this.viewModel;
        List list = this.items;
        kotlinx.coroutines.flow.k_2 flow = this.upstream;
        switch (i) {
            case 0:
                Object collect = flow.c(new ProductListMapper(flowCollector, list, modularProductViewModel, 0), continuation);
                // Any value other than the suspended marker means collection finished
                // synchronously, so Unit is returned instead of that value.
                if (collect != coroutineSingletons) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                // Example: mode 5 takes this branch and uses variant 1, exactly like mode 1.
                Object collect2 = flow.c(new ProductListMapper(flowCollector, list, modularProductViewModel, 1), continuation);
                if (collect2 != coroutineSingletons) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
