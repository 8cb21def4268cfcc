/*
 * Builds, once at class load, the ordinal-to-case tables used by switches over
 * ProductCardOrientation and SectionType.
 */
package app.navigation;

import com.dorravex.model.theme.product.ProductCardOrientation;

import app.sections.SectionType;

// Ordinal lookup tables used by switch statements over enums.
public abstract class OrientationSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        // Sized from values(), so a constant not listed keeps 0 and matches no numbered case;
        // VERTICAL gives 1 and HORIZONTAL gives 2.
        int[] iArr = new int[ProductCardOrientation.values().length];
        iArr[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        iArr[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = iArr;
        int[] sectionTypes = new int[SectionType.values().length];
        // Filled by fixed indexes 0 to 8 rather than by ordinal lookups, so SectionType must have
        // at least nine constants or class initialization throws.
        sectionTypes[0] = 1;
        sectionTypes[1] = 2;
        sectionTypes[2] = 3;
        sectionTypes[3] = 4;
        sectionTypes[4] = 5;
        sectionTypes[5] = 6;
        sectionTypes[6] = 7;
        sectionTypes[7] = 8;
        sectionTypes[8] = 9;
    }
}
