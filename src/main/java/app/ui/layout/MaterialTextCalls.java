package app.ui.layout;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Material's text composables with the composer in hand: {@link #text} Text (with or without
 * minLines, or of an annotated string), {@link #provideTextStyle} ProvideTextStyle. Colours and text
 * units come as packed Longs; a set bit i of {@code defaults} leaves argument i at its default.
 */
public final class MaterialTextCalls {

    private MaterialTextCalls() {
    }

    /** ProvideTextStyle(style) around {@code content}. */
    public static void provideTextStyle(TextStyle style, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, 0);
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1<?, ?> onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        MaterialTextKt.MaterialText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults, true, composer, 0, 0);
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, Function1<?, ?> onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        MaterialTextKt.MaterialText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, 1, onTextLayout, style, defaults, false, composer, 0, 0);
    }

    /** Text of an annotated string, with minLines and inline content (bits 14 and 15 of {@code defaults}). */
    public static void text(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, long color, long fontSize, Object fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map<String, androidx.compose.foundation.text.InlineTextContent> inlineContent,
            Function1<?, ?> onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        MaterialTextKt.MaterialAnnotatedText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style,
                defaults, composer, 0, 0);
    }
}
