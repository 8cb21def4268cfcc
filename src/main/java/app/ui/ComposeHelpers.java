package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import app.ui.compose.ThemedButtonKt;
import com.dorravex.model.theme.base.LabelTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose steps the home screen and the layout code call with the composer in hand: the node's key
 * hash and property setter, a themed background, composable lambdas and the config label button.
 */
public final class ComposeHelpers {

    /** The shape a plain background is drawn in. */
    public static final Shape DefaultShape = RectangleShapeKt.getRectangleShape();

    private ComposeHelpers() {
    }

    /** The compound key hash of the current position in the composition. */
    public static int currentKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /** Fails as Compose does when a layout node meets an applier of another kind. */
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Sets a node property when the node is new or the value changed. */
    public static <N, V> void setNodeValue(Composer composer, V value, Function2<? super N, ? super V, Unit> block) {
        jg.a_2.k2(composer, value, block);
    }

    /** The modifier with a background in the colour {@code hex} (a theme colour string). */
    public static Modifier backgroundHex(Modifier modifier, String hex) {
        return ThemedButtonKt.themeBackground(modifier, hex);
    }

    /** A composable lambda remembered in the composition under {@code key}. */
    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /**
     * The config label button as the basket bar calls it: {@code text} in {@code theme}, tappable
     * when {@code onClick} is given; bit 1 of {@code defaults} leaves the modifier out.
     */
    public static void LabelButton(Modifier modifier, Object textModifier, int overflow, int maxLines, String text, LabelTheme theme,
            Object leading, Object trailing, Function0<?> onClick, boolean enabled, int lines, Object textAlign, boolean underline,
            Composer composer, int changed, int changed1, int defaults) {
        themedButton((defaults & 1) != 0 ? null : modifier, maxLines, text, theme, leading, onClick, composer);
    }

    /** Draws {@link ThemedButtonKt#ThemedButton}: leading content (a composable lambda) and the click are optional. */
    @SuppressWarnings("unchecked")
    public static void themedButton(Modifier modifier, int maxLines, String text, LabelTheme theme, Object leading,
            Function0<?> onClick, Composer composer) {
        Function0<Unit> click = onClick == null ? null : () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        };
        ThemedButtonKt.ThemedButton(modifier == null ? Modifier.Companion : modifier, text == null ? "" : text, theme,
                (Function2<Composer, Integer, Unit>) leading, click, maxLines, composer, 0);
    }
}
