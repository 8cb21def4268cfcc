/*
 * Dagger factory for ImagePreferenceContext. create() always returns one shared factory, while
 * get() and newInstance() build a new ImagePreferenceContext on every call.
 */
package com.dorravex.model.shared;

import dagger.internal.Factory;

public final class ImagePreferenceContext_Factory implements Factory<ImagePreferenceContext> {

    /**
     * INSTANCE is built when create() first loads this class, and JVM class initialization runs
     * that only once.
     */
    public static final class InstanceHolder {
        private static final ImagePreferenceContext_Factory INSTANCE = new ImagePreferenceContext_Factory();

        private InstanceHolder() {
        }
    }

    public static ImagePreferenceContext_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImagePreferenceContext newInstance() {
        return new ImagePreferenceContext();
    }

    @Override
    public ImagePreferenceContext get() {
        return newInstance();
    }
}
