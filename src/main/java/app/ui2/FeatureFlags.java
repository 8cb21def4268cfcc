package app.ui2;

import app.ui.layout.MultiLambda;

public abstract class FeatureFlags {

    /**
     * Assigned once when the class loads and shared by every reader.
     */
    public static final f1.b featureEnabled;

    static {
        featureEnabled = y.c_2.l0(
            129439056,
            MultiLambda.topBarAlt,
            false
        );
    }
}
