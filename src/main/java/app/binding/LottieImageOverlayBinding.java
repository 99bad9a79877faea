/*
 * Binds an ImageView and a Lottie animation view inside a FrameLayout root inflated from its own
 * layout resource. It looks them up with the same two ids as the plain Lottie image binding, so
 * its layout has to define those ids for bind to succeed.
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

public final class LottieImageOverlayBinding {
    private final FrameLayout root;
    @NonNull public final ImageView imageView;
    @NonNull public final LottieAnimationView animationView;

    private LottieImageOverlayBinding(@NonNull FrameLayout root, @NonNull ImageView imageView, @NonNull LottieAnimationView animationView) {
        this.root = root;
        this.imageView = imageView;
        this.animationView = animationView;
    }

    @NonNull
    public static LottieImageOverlayBinding bind(@NonNull View view) {
        // A null from either lookup stops binding with a NullPointerException that names the id
        // still held in id, image first, then animation.
        int id = ViewIdResources.lottieImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIdResources.lottieAnimation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                return new LottieImageOverlayBinding((FrameLayout) view, imageView, animationView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LottieImageOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching, when asked for, happens in the next
        // step, and the inflated FrameLayout is bound either way.
        View root = inflater.inflate(LayoutIds.lottieImageOverlay, parent, false);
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
