/*
 * SearchBarConfig variant holding a single flag, showLogo. equals, hashCode and toString depend on
 * that flag alone, so two instances with the same flag are interchangeable wherever equality
 * decides.
 */
package app.search;

import app.animation.strings.LayoutUtils;
import common.SearchBarConfig;

public final class LogoConfig extends SearchBarConfig {
    public final boolean showLogo;

    public LogoConfig(boolean z4) {
        this.showLogo = z4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LogoConfig)) {
                return false;
            }
            LogoConfig logoConfig = (LogoConfig) obj;
            if (this.showLogo != logoConfig.showLogo) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when showLogo is true and 0 when it is false, consistent with equals.
        boolean z4 = this.showLogo;
        if (z4) {
            return 1;
        }
        return z4 ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("WithLogo(showLogo=");
        return LayoutUtils.appendBooleanAndChar(sb2, this.showLogo, ')');
    }
}
