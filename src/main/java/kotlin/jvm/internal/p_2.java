package kotlin.jvm.internal;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import androidx.appcompat.app.OneShotEvent;
import app.navigation.Router;
import com.dorravex.model.theme.base.Padding;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardActionsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import org.xmlpull.v1.XmlPullParser;

/**
 * The app's merged top-level helpers: colour parsing, Compose state and resource shortcuts,
 * and small platform helpers shared by every part.
 */
public class p_2 {

    protected p_2() {
    }

    /** Parses a theme colour ("#RRGGBB", "#AARRGGBB", "#RGB", with or without '#'); black when missing or malformed. */
    public static int i1(String color) {
        return h1(0xFF000000, color);
    }

    /** Parses a theme colour as {@link #i1}, returning {@code fallback} when it is missing or malformed. */
    public static int h1(int fallback, String color) {
        if (color == null) return fallback;
        String hex = color.trim();
        if (hex.startsWith("#")) hex = hex.substring(1);
        if (hex.length() == 3) {
            hex = new String(new char[] {hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1), hex.charAt(2), hex.charAt(2)});
        }
        try {
            if (hex.length() == 6) return 0xFF000000 | Integer.parseInt(hex, 16);
            if (hex.length() == 8) return (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return fallback;
        }
        return fallback;
    }

    /** painterResource(id). */
    public static Painter p2(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** mutableStateOf(value). */
    public static <T> MutableState<T> k2(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** StateFlow.collectAsState(). */
    public static <T> State<T> f1(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 8, 0);
    }

    /** Flow.collectAsState(initial, context); bit 2 of {@code defaults} leaves the context out. */
    public static <T> State<T> e1(Flow<? extends T> flow, T initial, CoroutineContext context, Composer composer, int defaults) {
        CoroutineContext ctx = (defaults & 2) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return SnapshotStateKt.collectAsState(flow, initial, ctx, composer, 8, 0);
    }

    /** rememberUpdatedState(value). */
    public static <T> State<T> v2(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** derivedStateOf(calculation). */
    public static <T> State<T> t1(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** mutableFloatStateOf(value). */
    public static MutableFloatState i2(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** Applies the composed {@code factory} to {@code modifier} only when {@code condition} holds. */
    public static Modifier j1(Modifier modifier, boolean condition, Function1<? super InspectorInfo, Unit> inspectorInfo,
            Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        if (!condition) return modifier;
        return ComposedModifierKt.composed(modifier,
                inspectorInfo != null ? inspectorInfo : InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** KeyboardActions running {@code onAny} for every IME action. */
    public static KeyboardActions z(Function1<? super KeyboardActionScope, Unit> onAny) {
        return KeyboardActionsKt.KeyboardActions(onAny);
    }

    /** The text style with its defaults resolved for the layout direction. */
    public static TextStyle z2(TextStyle style, LayoutDirection direction) {
        return TextStyleKt.resolveDefaults(style, direction);
    }

    /** The value of a state. */
    public static <T> T J0(State<? extends T> state) {
        return state.getValue();
    }

    /** The element at {@code index}, or null when the list is null or too short. */
    public static <T> T J1(int index, List<? extends T> list) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The discount of {@code price} against {@code originalPrice} in whole percent, as text ("0" when none). */
    public static String G1(BigDecimal price, BigDecimal originalPrice) {
        if (price == null || originalPrice == null || originalPrice.signum() <= 0 || price.compareTo(originalPrice) >= 0) {
            return "0";
        }
        return originalPrice.subtract(price).multiply(BigDecimal.valueOf(100))
                .divide(originalPrice, 0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The spans of the "%s%% off" discount label ({@code spannable}, made from {@code text}): the tree
     * names none, so the label keeps the formatted string as it is.
     */
    public static void T0(android.text.SpannableString spannable, String text) {
    }

    /** Whether the caller runs on the main thread. */
    public static boolean a2() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Copies {@code text} to the clipboard; null or empty text is not copied. */
    public static void l1(Context context, String text) {
        if (text == null || text.isEmpty()) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** A broadcast PendingIntent for {@code intent}, updating an earlier one with the same request code. */
    public static PendingIntent L1(Context context, int requestCode, Intent intent) {
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Downloads and decodes the image at {@code url}; null when it can't be read. */
    public static Bitmap w1(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Logs every key and value of {@code bundle} under {@code tag}. */
    public static void f2(Bundle bundle, String tag) {
        if (bundle == null) return;
        for (String key : bundle.keySet()) {
            Log.v(tag, "[" + key + " = " + bundle.get(key) + "]");
        }
    }

    /**
     * Whether the MoEngage core instance may store and send data: the app has not disabled the SDK
     * for it (the flag in the instance's preferences, on unless set off).
     */
    public static boolean c2(Context context, model.SdkInstance sdkInstance) {
        return context.getSharedPreferences("moengage_" + sdkInstance.getInstanceMeta().getInstanceId(),
                Context.MODE_PRIVATE).getBoolean("sdk_enabled", true);
    }

    /** Whether the user has opted the MoEngage core instance out of data tracking. */
    public static boolean d2(Context context, model.SdkInstance sdkInstance) {
        return context.getSharedPreferences("moengage_" + sdkInstance.getInstanceMeta().getInstanceId(),
                Context.MODE_PRIVATE).getBoolean("data_tracking_opted_out", false);
    }

    /** A flow of the values {@code read} returns whenever the snapshot state it reads changes. */
    public static <T> Flow<T> G2(Function0<? extends T> read) {
        return SnapshotStateKt.snapshotFlow(read);
    }

    /** The clear ("x") icon. */
    public static ImageVector F1() {
        return ClearKt.getClear(Icons.Filled.INSTANCE);
    }

    /** Moves the parser to the first start tag of the drawable XML. */
    public static void C2(XmlPullParser parser) {
        try {
            int type = parser.next();
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next();
            if (type != XmlPullParser.START_TAG) throw new IllegalArgumentException("No start tag found");
        } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Opens the product screen of {@code productId}. */
    public static void R1(Router router, String productId) {
        router.openProduct(productId);
    }

    /** Opens the product screen of {@code productId} (the form the basket and account screens call). */
    public static void U1(Router router, String productId) {
        router.openProduct(productId);
    }

    /** Opens the product screen of {@code productId} (the form the web pages call). */
    public static void T1(Router router, String productId) {
        router.openProduct(productId);
    }

    /** Leaves the router's screen (the splash) for the main screen, with no screen to route to. */
    public static void Q1(Router router) {
        router.getActivity().startActivity(new Intent().setClassName(router.getActivity(), "com.dorravex.android.ui.MainActivity"));
        router.getActivity().finish();
    }

    /** Shows {@code url} in the app's web view. */
    public static void n2(Router router, String url) {
        router.openWebView(url);
    }

    /** Opens the category {@code categoryId}; bit 2 of {@code defaults} leaves the title out. */
    public static void S1(Router router, String categoryId, String title, int defaults) {
        router.openCategory(categoryId, (defaults & 2) != 0 ? null : title);
    }

    /**
     * Opens {@code url} as a page in the app's web view under {@code title}; bit 2 of {@code defaults}
     * leaves the title out, and the two flags keep the values passed (false unless set).
     */
    public static void W1(Router router, String url, String title, boolean hideNavBar, boolean doNotGoToChrome, int defaults) {
        router.openWebPage(url, (defaults & 2) != 0 ? null : title, hideNavBar, doNotGoToChrome);
    }

    /** The modifier with the theme padding (dp) added; unchanged without a padding. */
    public static Modifier o2(Modifier modifier, Padding padding) {
        if (padding == null) return modifier;
        return androidx.compose.foundation.layout.a_2.t(modifier, padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
    }

    /** A one-shot view-state event holding {@code content}. */
    public static OneShotEvent I2(Object content) {
        return new OneShotEvent(content);
    }
    /** Searches the shop for {@code query} in no particular category. */
    public static void V1(navigation.ShopActions actions, String query) {
        actions.searchTerm(query, null);
    }

    /** Opens the basket; bit 1 of {@code defaults} leaves {@code favorites} at false (the basket itself). */
    public static void P1(Router router, boolean favorites, int defaults) {
        router.openBasket((defaults & 1) == 0 && favorites);
    }

    /** The x of a packed offset (its high 32 bits hold the float). */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** The y of a packed offset (its low 32 bits hold the float). */
    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** Colours a tab strip after the theme's tab bar: background, text, selected text and indicator. */
    public static void X0(com.dorravex.model.config.ThemeConfig theme, com.google.android.material.tabs.TabLayout tabLayout) {
        int normal = i1(theme.getTabBarFontColor().getColor());
        int selected = i1(theme.getTabBarFontColorSelected().getColor());
        String background = theme.getTabBarBackgroundColor().getColor();
        if (background != null && !background.isEmpty()) tabLayout.setBackgroundColor(i1(background));
        tabLayout.setTabTextColors(normal, selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
    }
    /** The loading spinner; bit 1 of {@code defaults} leaves the modifier out, bit 2 the theme colour. */
    public static void F0(Modifier modifier, String color, Composer composer, int changed, int defaults) {
        app.ui.compose.LoadingIndicatorKt.LoadingIndicator(
                (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & 2) != 0 ? null : color, composer, 0, 0);
    }
    /** The gap between two rows of a themed list (separator line and cell spacing). */
    public static void L0(com.dorravex.model.theme.base.ListTheme listTheme, Composer composer, int changed) {
        app.ui.compose.ListSeparatorKt.ListSeparator(listTheme, composer, 0);
    }
    /** One category row of a themed category list (name, cell background and padding, separator); tapping it runs {@code onClick}. */
    public static void Y(Modifier modifier, com.dorravex.model.api.Category category, com.dorravex.model.theme.base.LabelTheme labelTheme,
            com.dorravex.model.theme.base.ListTheme listTheme, com.dorravex.model.theme.base.ListSeparatorTheme separatorTheme,
            Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        app.ui.compose.CategoryRowKt.CategoryRow(modifier, category, labelTheme, listTheme, separatorTheme, onClick, composer, 0);
    }
    /**
     * Whether the product's price is hidden: in a drop store, a product that is not open yet (no
     * variation in stock) and tagged "upcoming" is coming soon, as the product page's Upcoming page.
     */
    public static boolean b2(com.dorravex.model.api.product.Product product, app.product2.VennConfig config) {
        return config.getInfoConfig().isDropStore() && product.getFirstVariationInStock() == null
                && product.getTagsSeparated().contains("upcoming");
    }
    /**
     * A themed list of categories ({@link app.ui.compose.CategoryListKt#CategoryList}): one row per
     * category in {@code labelTheme}, else the list cell's label; tapping one runs {@code onClick}.
     * Bit 1 of {@code defaults} leaves the modifier out.
     */
    public static void Z(Modifier modifier, com.dorravex.model.theme.base.ListTheme listTheme, com.dorravex.model.theme.base.LabelTheme labelTheme,
            List<com.dorravex.model.api.Category> items, Function1<? super com.dorravex.model.api.Category, Unit> onClick,
            List<com.dorravex.model.api.Category> selectedItems, boolean flag, com.dorravex.model.theme.base.ListSeparatorTheme separatorTheme,
            com.dorravex.model.api.Category category, Composer composer, int changed, int defaults) {
        app.ui.compose.CategoryListKt.CategoryList((defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                listTheme, labelTheme, items, onClick, separatorTheme, composer, 0);
    }

    /**
     * One category of the shop's list that opens in place to show {@code children} while it is
     * {@code selected} ({@link app.ui.compose.CategoryListKt#ExpandableCategoryCell}); tapping it
     * runs {@code onToggle}, tapping a child {@code onCategoryClick}.
     */
    public static void l(Modifier modifier, com.dorravex.model.theme.base.ListCellTheme cellTheme,
            com.dorravex.model.theme.base.ListSeparatorTheme separatorTheme, com.dorravex.model.api.Category category,
            List<com.dorravex.model.api.Category> children, com.dorravex.model.api.Category selected,
            Function1<? super com.dorravex.model.api.Category, Unit> onCategoryClick, Function0<Unit> onToggle,
            Composer composer, int changed, int changed1) {
        app.ui.compose.CategoryListKt.ExpandableCategoryCell(modifier == null ? Modifier.Companion : modifier, cellTheme, separatorTheme,
                category, children, selected, onCategoryClick, onToggle, composer, 0);
    }
    /** The image at {@code url} ({@link app.ui.compose.UrlImageKt#UrlImage}); bit 1 of {@code defaults} leaves the modifier out. */
    public static void q(Modifier modifier, String url, Composer composer, int changed, int defaults) {
        app.ui.compose.UrlImageKt.UrlImage((defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier, url, composer, 0);
    }

    /**
     * Adds a variation to the basket ({@link app.basket7.BasketRepository#addToBasket}); the bits of
     * {@code defaults} (from 4, the quantity) leave quantity at 1, the note and the selling plan
     * at null, the chosen bundle items at none and the upsell flag at false.
     */
    public static app.basket.ProductActionResult U0(app.basket.ScreenRenderer repository,
            com.dorravex.model.api.product.Product product, String variationId, int quantity, String note,
            String sellingPlanId, List<?> itemIds, boolean fromBasketUpsell, int defaults) {
        return ((app.basket7.BasketRepository) repository).addToBasket(product, variationId, (defaults & 4) != 0 ? 1 : quantity,
                (defaults & 8) != 0 ? null : note, (defaults & 16) != 0 ? null : sellingPlanId,
                (defaults & 64) == 0 && fromBasketUpsell,
                (defaults & 32) != 0 ? null : (List<com.dorravex.model.api.BundleProductCheckoutItem>) itemIds);
    }

    /**
     * Changes the quantity of a variation in the basket ({@link app.basket7.BasketRepository#updateQuantity});
     * the bits of {@code defaults} (8: the note, 16: the selling plan) leave those at null.
     */
    public static void D2(app.basket.ScreenRenderer repository, String productId, String variationId, int quantity,
            String note, String sellingPlanId, List<?> bundleProduct, int defaults) {
        ((app.basket7.BasketRepository) repository).updateQuantity(productId, variationId, quantity,
                (defaults & 8) != 0 ? null : note, (defaults & 16) != 0 ? null : sellingPlanId,
                (List<com.dorravex.model.api.BundleProductCheckoutItem>) bundleProduct);
    }

    /** {@link #U0} as the product page calls it, not from the basket's upsell. */
    public static app.basket.ProductActionResult U0(app.basket.ScreenRenderer repository,
            com.dorravex.model.api.product.Product product, String variationId, int quantity, String note,
            String sellingPlanId, List<?> itemIds) {
        return U0(repository, product, variationId, quantity, note, sellingPlanId, itemIds, false, 0);
    }

    /**
     * The order detail screen's body for the selected order (app.orders.ui.OrderDetailScreen); the
     * view model argument of the call is not read by it.
     */
    public static void x(app.orders.OrderState order, Object linker, com.dorravex.model.theme.orders.OrderTheme theme,
            Object cardProvider, Object listener, Object typeFace, Object viewModel, Composer composer, int changed) {
        app.orders.ui.OrderDetailScreenKt.OrderDetailScreen(order, (app.product2.ButtonLinker) linker, theme,
                (app.product.cell3.ProductCellFactory) cardProvider, (app.fragments.ProductActionHandler) listener,
                (app.navigation.Tag2) typeFace, composer, 0);
    }

    /** The order's header item (app.orders.ui.OrderHeader), drawn in the caller's composition. */
    public static void M0(app.orders.OrderState order, com.dorravex.model.theme.orders.OrderTheme theme, Composer composer, int changed) {
        app.orders.ui.OrderDetailScreenKt.OrderHeader(order, theme, composer, 0);
    }

    /** The order's summary item (app.orders.ui.OrderSummary), drawn in the caller's composition. */
    public static void O0(app.orders.OrderState order, com.dorravex.model.theme.orders.OrderTheme theme, Composer composer, int changed) {
        app.orders.ui.OrderDetailScreenKt.OrderSummary(order, theme, composer, 0);
    }

    /** The tracking of a product's line in the order (app.orders.ui.OrderLineItem). */
    public static void L(Modifier modifier, com.dorravex.model.shared.product.ProductState product, app.orders.OrderState order,
            com.dorravex.model.theme.orders.OrderLineItems lineItems, app.navigation.Tag2 typeFace, app.product2.ButtonLinker linker,
            Composer composer, int changed) {
        app.orders.ui.OrderDetailScreenKt.OrderLineItem(modifier, product, order, lineItems, typeFace, linker, composer, 0);
    }

    /** One product row of the order (app.orders.ui.OrderProductRow). */
    public static void N0(com.dorravex.model.shared.product.ProductState product, com.dorravex.model.theme.orders.OrderTheme theme,
            app.product.cell3.ProductCellFactory cardProvider, app.fragments.ProductActionHandler listener, Composer composer, int changed) {
        app.orders.ui.OrderDetailScreenKt.OrderProductRow(product, theme, cardProvider, listener, composer, 0);
    }
    /** The version of the push/engagement SDK the app starts (the stand-in in stubs/sdk names none of its own). */
    public static String N1() {
        Package sdk = com.moengage.core.MoEngage.class.getPackage();
        String version = sdk == null ? null : sdk.getImplementationVersion();
        return version == null ? "unknown" : version;
    }

    /**
     * One row of a themed category grid ({@link app.ui.compose.CategoryGridRowKt#CategoryGridRow}):
     * the categories of {@code group} side by side, each cell on {@code cellModifier}; a separator
     * follows each cell for which {@code isNotLast} holds. Bit 1 of {@code defaults} leaves the
     * modifier out.
     */
    public static void K0(Modifier modifier, Modifier cellModifier, List<com.dorravex.model.api.Category> group,
            com.dorravex.model.theme.base.ListTheme listTheme, com.dorravex.model.theme.base.LabelTheme labelTheme,
            Function1<? super com.dorravex.model.api.Category, Unit> onClick,
            com.dorravex.model.theme.base.ListSeparatorTheme separatorTheme, Function1<? super Integer, ?> isNotLast,
            Composer composer, int changed, int defaults) {
        app.ui.compose.CategoryGridRowKt.CategoryGridRow((defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                cellModifier == null ? Modifier.Companion : cellModifier, group, listTheme, labelTheme, onClick, separatorTheme,
                index -> Boolean.TRUE.equals(isNotLast.invoke(index)), composer, 0);
    }

    /** The default (Hypatia and other styles) login screen of the screen lambda. */
    public static void u(app.login.LoginRegisterState state,
            kotlin.jvm.functions.Function2<app.login.SignupField, String, Unit> onFieldChange, Function1<Object, Unit> onIndexSelected,
            Function0<Unit> forgotPassword, Function0<Unit> guest, Function0<Unit> submitLogin, Function0<Unit> submitSignup,
            Composer composer, int changed) {
        loginui.LoginScreenCalls.defaultScreen(state, onFieldChange, onIndexSelected, forgotPassword, guest, submitLogin, submitSignup,
                composer);
    }

    /** analytics.sendEvent(event) with no properties: a named event such as a product cell's click event. */
    public static void W0(tracking.Analytics analytics, String event) {
        analytics.sendEvent(event, new java.util.HashMap<>());
    }

    /**
     * The config's one-line text field over a string {@code value} (app.ui.forms.ThemedTextField):
     * {@code placeholder} shows in {@code placeholderTheme} while it is empty, each edit goes to
     * {@code onValueChange}; the other arguments keep the field's defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void H0(Modifier modifier, Object unused, boolean enabled, boolean readOnly, boolean isError, String label,
            Object textAlign, Object brush, Object visualTransformation, String value,
            com.dorravex.model.theme.basket.TextFieldTheme theme, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, Function1 onValueChange, int maxLines, String placeholder,
            com.dorravex.model.theme.base.LabelTheme placeholderTheme, Composer composer, int changed, int defaults, int moreDefaults) {
        app.ui.forms.ThemedTextFieldKt.ThemedTextField(value == null ? "" : value, modifier == null ? Modifier.Companion : modifier,
                keyboardOptions == null ? androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault() : keyboardOptions,
                keyboardActions == null ? KeyboardActions.Companion.getDefault() : keyboardActions,
                placeholderTheme, isError, placeholder == null ? "" : placeholder, theme, (Function1<String, Unit>) onValueChange,
                composer, 0);
    }
}
