/*
 * Builds a fixed set of f1.b constants once, when the class is initialized, by passing
 * common.ComposableLambdas.createLambda an integer key, a lambda taken from MultiLambda or
 * VennComposableLambda, and false. Each field is public static final, so every reader shares the
 * same instance and nothing is rebuilt per call. All keys differ from one another, and no field
 * refers to another, so the order of declaration carries no meaning.
 */
package accountdetails;

import app.ui.layout.MultiLambda;

public abstract class ComposableLambdas {
    /**
     * Keys are plain int literals of both signs and are not computed from the field names.
     */
    public static final f1.b lambdaSpacer52 = common.ComposableLambdas.createLambda(61799220, MultiLambda.spacer52, false);
    /**
     * From here through lambdaItemSpacer24 the lambdas come from VennComposableLambda; the fields
     * after that go back to MultiLambda.
     */
    public static final f1.b lambdaItemSpacer52 = common.ComposableLambdas.createLambda(-947696020, VennComposableLambda.itemSpacer52, false);
    public static final f1.b lambdaItemSpacer12First = common.ComposableLambdas.createLambda(-1174917010, VennComposableLambda.itemSpacer12First, false);
    public static final f1.b lambdaItemSpacer12Second = common.ComposableLambdas.createLambda(-1402138000, VennComposableLambda.itemSpacer12Second, false);
    public static final f1.b lambdaItemSpacer40 = common.ComposableLambdas.createLambda(-1629358990, VennComposableLambda.itemSpacer40, false);
    public static final f1.b lambdaItemSpacer12Third = common.ComposableLambdas.createLambda(1014379693, VennComposableLambda.itemSpacer12Third, false);
    public static final f1.b lambdaItemSpacer12Fourth = common.ComposableLambdas.createLambda(787158703, VennComposableLambda.itemSpacer12Fourth, false);
    public static final f1.b lambdaItemSpacer16First = common.ComposableLambdas.createLambda(559937713, VennComposableLambda.itemSpacer16First, false);
    public static final f1.b lambdaItemSpacer24 = common.ComposableLambdas.createLambda(332716723, VennComposableLambda.itemSpacer24, false);
    public static final f1.b lambdaSpacer16 = common.ComposableLambdas.createLambda(105495733, MultiLambda.spacer16, false);
    public static final f1.b lambdaSpacer24 = common.ComposableLambdas.createLambda(1787421644, MultiLambda.spacer24, false);
    public static final f1.b lambdaSpacer16Alt = common.ComposableLambdas.createLambda(1560200654, MultiLambda.spacer16Alt, false);
    public static final f1.b lambdaSpacer40 = common.ComposableLambdas.createLambda(1332979664, MultiLambda.spacer40, false);
    public static final f1.b lambdaSpacer40Alt = common.ComposableLambdas.createLambda(1105758674, MultiLambda.spacer40Alt, false);
}
