/*
 * Feeds two config TextStyle values, each with an alignment and a letter spacing, through
 * ThemeStyles.toTextStyle and checks the Compose style fields that come out.
 */
package app.textfield

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Every themed label of the screens gets its text style from the config through ThemeStyles.toTextStyle.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeStylesTest {
    @Test
    fun configTextStyleBecomesComposeTextStyle() {
        // SecondaryBold gives both the secondary font family and bold weight. textColor #FF0000
        // with opacity 0.5 becomes Color(1, 0, 0, 0.5), and spacing 2 becomes 2.sp.
        val style = ThemeStyles.toTextStyle(
            TextStyle(fontStyle = "SecondaryBold", fontSize = 18, textColor = "#FF0000", opacity = 0.5f, textDecoration = "underline"),
            LabelAlignment.Center, 2,
        )
        assertEquals(18.sp, style.fontSize)
        assertEquals(FontWeight.Bold, style.fontWeight)
        assertEquals(ThemeStyles.secondaryFontFamily, style.fontFamily)
        assertEquals(TextAlign.Center, style.textAlign)
        assertEquals(Color(1f, 0f, 0f, 0.5f), style.color)
        assertEquals(2.sp, style.letterSpacing)

        // A null alignment and spacing 0 leave TextAlign.Unspecified and TextUnit.Unspecified, so
        // zero spacing reads as unset rather than 0.sp. italic sets FontStyle.Italic on the
        // default family.
        val plain = ThemeStyles.toTextStyle(TextStyle(fontStyle = "italic"), null, 0)
        assertEquals(ThemeStyles.defaultFontFamily, plain.fontFamily)
        assertEquals(FontStyle.Italic, plain.fontStyle)
        assertEquals(TextAlign.Unspecified, plain.textAlign)
        assertEquals(TextUnit.Unspecified, plain.letterSpacing)
    }
}
