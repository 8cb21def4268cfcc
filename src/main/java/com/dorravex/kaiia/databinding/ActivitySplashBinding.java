/*
 * Holds the views of an inflated activity_splash tree under a FrameLayout root: a logo ImageView,
 * a LottieAnimationView and a CustomExoPlayer. inflate creates the tree with no parent and passes
 * it to bind. bind resolves the three children in a fixed order and stops at the first one it
 * can't find. The private constructor means bind is the only source of instances.
 */
package com.dorravex.kaiia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorravex.android.ui.common.widget.CustomExoPlayer;
import com.dorravex.kaiia.R;

/** View binding of activity_splash: the logo, the loading animation and the splash video. */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView splashLogoView;
    @NonNull
    public final LottieAnimationView splashLottieView;
    @NonNull
    public final CustomExoPlayer videoView;

    private ActivitySplashBinding(@NonNull FrameLayout root, @NonNull ImageView splashLogoView,
            @NonNull LottieAnimationView splashLottieView, @NonNull CustomExoPlayer videoView) {
        this.root = root;
        this.splashLogoView = splashLogoView;
        this.splashLottieView = splashLottieView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.splashLogoView;
        ImageView splashLogoView = ViewBindings.findChildViewById(rootView, id);
        if (splashLogoView != null) {
            id = R.id.splashLottieView;
            LottieAnimationView splashLottieView = ViewBindings.findChildViewById(rootView, id);
            if (splashLottieView != null) {
                // Each id is stored before its lookup, so the message at the end reports the first
                // missing view in lookup order. A layout lacking both the animation and the video
                // reports splashLottieView, because the lookup for the video is never reached.
                id = R.id.videoView;
                CustomExoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
                if (videoView != null) {
                    // rootView must be a FrameLayout, or this cast throws before a binding exists.
                    return new ActivitySplashBinding((FrameLayout) rootView, splashLogoView, splashLottieView, videoView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
