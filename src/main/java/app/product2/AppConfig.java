/*
 * Defines the app configuration contract. An implementer supplies the info config, the theme and
 * two layout flags, and every other accessor is a default that returns one of the first two, so
 * all of those names read the same two values.
 */
package app.product2;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ThemeConfig;

/**
 * Read access to the remote app configuration (InfoConfig) and its theme (ThemeConfig), as the
 * screens and fragments are injected with it. The callers reach the same two values under several
 * names; each default below hands on to the two abstract getters.
 */
public interface AppConfig {

    /**
     * This is the source of every InfoConfig-returning default below, and an implementation must
     * provide it.
     */
    InfoConfig getInfoConfig();

    /**
     * This is the source of every ThemeConfig-returning default below.
     */
    ThemeConfig getTheme2();

    /**
     * The two flags have no default, so each implementation answers them itself.
     */
    boolean isProductCellStyleNotPlp();

    boolean isProductListNotV1();

    /**
     * Each alias adds no logic of its own, so changing what getInfoConfig returns changes all of
     * them at once.
     */
    default InfoConfig getConfig() {
        return getInfoConfig();
    }

    default InfoConfig config() {
        return getInfoConfig();
    }

    default ThemeConfig themes() {
        return getTheme2();
    }

    default InfoConfig info() {
        return getInfoConfig();
    }

    default InfoConfig appConfig() {
        return getInfoConfig();
    }

    default InfoConfig getAppConfig() {
        return getInfoConfig();
    }

    /**
     * Returns the whole info config, not a part of it.
     */
    default InfoConfig getConfigStaticLinks() {
        return getInfoConfig();
    }

    default InfoConfig layoutConfig() {
        return getInfoConfig();
    }

    default InfoConfig featureConfig() {
        return getInfoConfig();
    }

    default InfoConfig features() {
        return getInfoConfig();
    }

    default InfoConfig textConfig() {
        return getInfoConfig();
    }

    default InfoConfig currentConfig() {
        return getInfoConfig();
    }

    default InfoConfig getSettings() {
        return getInfoConfig();
    }

    default InfoConfig getStoreConfig() {
        return getInfoConfig();
    }

    default InfoConfig getFeatures() {
        return getInfoConfig();
    }

    default InfoConfig getStyleConfig() {
        return getInfoConfig();
    }

    default InfoConfig getSafeConfig() {
        return getInfoConfig();
    }

    default InfoConfig getWordConfig() {
        return getInfoConfig();
    }

    /**
     * The theme aliases return getTheme2() unchanged.
     */
    default ThemeConfig styles() {
        return getTheme2();
    }

    default ThemeConfig getStyles() {
        return getTheme2();
    }

    default ThemeConfig colors() {
        return getTheme2();
    }

    default ThemeConfig themeSpec() {
        return getTheme2();
    }

    default ThemeConfig getThemeColors() {
        return getTheme2();
    }

    /**
     * Despite its name, this returns the info config, not the theme.
     */
    default InfoConfig getStyle() {
        return getInfoConfig();
    }

    /**
     * Like the other ThemeConfig aliases, it returns exactly what getTheme2 returns.
     */
    default ThemeConfig getTheme() {
        return getTheme2();
    }

    default ThemeConfig theme() {
        return getTheme2();
    }

    default ThemeConfig getThemeConfig() {
        return getTheme2();
    }

    default ThemeConfig getAppTheme() {
        return getTheme2();
    }

    default ThemeConfig themeConfig() {
        return getTheme2();
    }

    default ThemeConfig getCheapSafeTheme() {
        return getTheme2();
    }
}
