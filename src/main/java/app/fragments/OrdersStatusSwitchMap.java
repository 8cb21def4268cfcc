/*
 * Maps each OrdersStatus constant to a small case number by ordinal, filled once at class
 * initialization.
 */
package app.fragments;

import com.dorravex.model.api.order.OrdersStatus;

import orders.OrdersMode;

public abstract class OrdersStatusSwitchMap {
    public static final int[] $SwitchMap$orders$OrdersMode;

    static {
        int[] modeMap = new int[OrdersMode.values().length];
        modeMap[0] = 1;
        modeMap[1] = 2;
        int[] statusMap = new int[OrdersStatus.values().length];
        // Refunded gets 1 through Processing 5; any status not listed keeps 0, so a lookup for it
        // matches no numbered case.
        statusMap[OrdersStatus.Refunded.ordinal()] = 1;
        statusMap[OrdersStatus.Cancelled.ordinal()] = 2;
        statusMap[OrdersStatus.Shipped.ordinal()] = 3;
        statusMap[OrdersStatus.Delivered.ordinal()] = 4;
        statusMap[OrdersStatus.Processing.ordinal()] = 5;
        $SwitchMap$orders$OrdersMode = statusMap;
    }
}
