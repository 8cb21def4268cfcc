/*
 * A DispatcherBase in two variants. A value of 1 picks z_2.b_2 with VARIANT_18, and any other
 * value picks ContinuationInterceptor.Key with VARIANT_17.
 */
package kotlinx.coroutines;

import app.coroutines.context.ContinuationInterceptor;
import app.coroutines.context.DispatcherBase;
import app.ui.lambdas.DescriptorSwitchFunction;

public final class y_2 extends DispatcherBase {

    public y_2(int i, int i1) {
        // Reduces i to 1 or 0 and ignores i1.
        this(i != 1 ? 0 : 1);
    }

    public y_2(int i) {
        super(i != 1 ? ContinuationInterceptor.Key : z_2.b_2,
                i != 1 ? DescriptorSwitchFunction.VARIANT_17 : DescriptorSwitchFunction.VARIANT_18);
    }
}
