/*
 * Wraps a FrameLayout root and its single ImageView child. bind finds the image by
 * ViewIdResources.frameImage and throws a NullPointerException with that ID's resource name when
 * it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources.ViewIdResources;
import androidx.viewbinding.ViewBindings;

public final class SingleImageViewBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;

    private SingleImageViewBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.imageView = imageView;
    }

    public static SingleImageViewBinding bind(View view) {
        int i = ViewIdResources.frameImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The FrameLayout cast comes after the lookup, so a missing image is reported before a
            // wrong root class would be.
            return new SingleImageViewBinding((FrameLayout) view, imageView);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
