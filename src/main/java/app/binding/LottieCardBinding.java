/*
 * Binds a card laid out in a ConstraintLayout with a Lottie animation, an image, an overlay frame,
 * and title and subtitle texts. Callers inflate it, optionally adding it to a parent, and then use
 * the public fields. getRoot hands back the ConstraintLayout for use as an item or content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class LottieCardBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final TextView subtitleText;
    public final FrameLayout overlayFrame;
    public final TextView titleText;

    private LottieCardBinding(ConstraintLayout rootView, LottieAnimationView animationView, ImageView imageView, FrameLayout overlayFrame, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.overlayFrame = overlayFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View view) {
        // The five lookups run animation, image, overlay, title, then subtitle, each only after
        // the previous succeeds; id tracks the current one, so a missing subtitle is reported by
        // its own id.
        int id = ViewIdResources.cardAnimation;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = ViewIdResources.cardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIdResources.cardOverlay;
                FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (overlayFrame != null) {
                    id = ViewIdResources.cardTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ViewIdResources.cardSubtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            // The root cast happens only once every child is found, so a wrong
                            // root type shows up after the lookups, as a ClassCastException.
                            return new LottieCardBinding((ConstraintLayout) view, animationView, imageView, overlayFrame, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here; false keeps the inflater from attaching, and the root is added
        // below only when asked.
        View root = inflater.inflate(LayoutIds.lottieCard, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
