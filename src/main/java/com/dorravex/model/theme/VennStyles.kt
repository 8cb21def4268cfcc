/*
 * Lists the named screen styles, each carrying its string key, and works out which one applies to
 * a screen configuration. getStyle reads the style that InfoConfig records for a configuration and
 * falls back to a default. getTheme uses that style to pick an entry from a per-style theme map
 * and returns the entry together with the style.
 */
package com.dorravex.model.theme

import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(VennStylesSerializer::class)
enum class VennStyles(val style: String) {
    @SerialName("v1")
    V1("v1"),

    @SerialName("hypatia")
    Hypatia("hypatia"),

    @SerialName("euler")
    Euler("euler"),

    @SerialName("cardano")
    Cardano("cardano"),

    @SerialName("fibonacci")
    Fibonacci("fibonacci"),

    @SerialName("lovelace")
    Lovelace("lovelace"),

    @SerialName("laplace")
    Laplace("laplace"),

    @SerialName("lagrange")
    Lagrange("lagrange"),

    @SerialName("pythagoras")
    Pythagoras("pythagoras"),

    @SerialName("archimedes")
    Archimedes("archimedes"),

    @SerialName("tao")
    Tao("tao"),

    @SerialName("fourier")
    Fourier("fourier"),

    @SerialName("bayes")
    Bayes("bayes"),

    @SerialName("legacy")
    Legacy("legacy"),

    @SerialName("gauss")
    Gauss("gauss"),

    @SerialName("markov")
    Markov("markov"),

    @SerialName("turing")
    Turing("turing"),

    @SerialName("newton")
    Newton("newton"),

    @SerialName("einstein")
    Einstein("einstein"),

    @SerialName("copernicus")
    Copernicus("copernicus"),

    /**
     * getStyle returns this as its fallback when useDefault is true.
     */
    @SerialName("unknown")
    Unknown("unknown");

    companion object {

        /**
         * @param infoConfig: config to get screen style from.
         * @param configuration: current screen configuration.
         * @param useDefault: use unknown theme instead of hypatia as default value if none is specified
         * */
        fun getStyle(
            infoConfig: InfoConfig,
            configuration: ScreenConfigurations,
            useDefault: Boolean = false
        ): VennStyles {
            // Compares the stored value for this configuration with each constant. A missing
            // entry, or a value equal to no constant, leaves this null.
            var currentScreenStyle =
                values().firstOrNull { it == infoConfig.screenConfigurations[configuration] }
            if (currentScreenStyle == null) {
                // For example, a configuration with no entry gives Hypatia, or gives Unknown when
                // useDefault is true.
                currentScreenStyle = if (useDefault) Unknown else Hypatia
            }
            return currentScreenStyle
        }

        fun <T> getTheme(
            screen: Map<VennStyles, T>,
            infoConfig: InfoConfig,
            configuration: ScreenConfigurations
        ): ThemeStyle<T?> {
            // This call leaves useDefault false, so a missing style falls back to Hypatia rather
            // than Unknown.
            val style = getStyle(infoConfig, configuration)
            // This is null when the map has no entry for the resolved style, which is why the
            // result is T?. The style is still returned, so callers can see which style was looked
            // up.
            val theme = screen[style]
            return ThemeStyle(theme, style)
        }
    }
}
