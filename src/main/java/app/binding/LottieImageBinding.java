/*
 * Binds a FrameLayout that holds an ImageView and a Lottie animation view, inflating the layout on
 * demand and optionally attaching it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class LottieImageBinding {
    private final FrameLayout root;
    public final ImageView imageView;
    public final LottieAnimationView animationView;

    private LottieImageBinding(FrameLayout rootView, ImageView imageView, LottieAnimationView animationView) {
        this.root = rootView;
        this.imageView = imageView;
        this.animationView = animationView;
    }

    @NonNull
    public static LottieImageBinding bind(@NonNull View view) {
        // The image is looked up before the animation; when both are missing, only the image id is
        // reported.
        int id = ViewIdResources.lottieImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIdResources.lottieAnimation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                return new LottieImageBinding((FrameLayout) view, imageView, animationView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LottieImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, is what gets bound, so getRoot returns this FrameLayout
        // whether or not it was attached.
        View root = inflater.inflate(LayoutIds.lottieImage, parent, false);
        // Adding happens here rather than in the inflater, and binding follows either way, so the
        // same binding comes back in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
