/*
 * Turns one CollectionsKt value into a HomepageLayout through its single convert method.
 */
package app.mapping;

import layout.HomepageLayout;

import collection.CollectionsKt;

public interface Converter {
    HomepageLayout convert(CollectionsKt msg);
}
