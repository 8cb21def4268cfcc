/*
 * Dagger factory for ProductVariationMapper. create() returns one shared factory, while get() and
 * newInstance() build a new ProductVariationMapper on every call.
 */
package com.dorravex.model.shared.product;

import dagger.internal.Factory;

public final class ProductVariationMapper_Factory implements Factory<ProductVariationMapper> {

    /**
     * INSTANCE is created when create() first loads this holder, and JVM class initialization
     * guarantees that happens only once.
     */
    public static final class InstanceHolder {
        private static final ProductVariationMapper_Factory INSTANCE = new ProductVariationMapper_Factory();

        private InstanceHolder() {
        }
    }

    public static ProductVariationMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductVariationMapper newInstance() {
        return new ProductVariationMapper();
    }

    @Override
    public ProductVariationMapper get() {
        return newInstance();
    }
}
