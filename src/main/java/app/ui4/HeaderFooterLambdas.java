package app.ui4;

import app.ui.layout.MultiLambda;

/**
 * Header uses newTopBar and footer uses oldTopBar; both are built once when the class loads.
 */
public abstract class HeaderFooterLambdas {
    public static final f1.b footerLambda;
    public static final f1.b headerLambda;

    static {
        MultiLambda newTopBar = MultiLambda.newTopBar;
        headerLambda = y.c_2.l0(959611718, newTopBar, false);
        MultiLambda oldTopBar = MultiLambda.oldTopBar;
        footerLambda = y.c_2.l0(-362842376, oldTopBar, false);
    }
}
