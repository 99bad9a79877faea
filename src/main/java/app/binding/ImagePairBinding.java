/*
 * Binds a layout holding two AppCompatImageView children. inflate merges the layout into the given
 * parent, and bind finds both images by ID, first before second, failing with a
 * NullPointerException that names the first missing ID. getRoot returns whatever view bind was
 * given.
 */
package app.binding;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding {
    public final androidx.appcompat.widget.AppCompatImageView firstImage;
    private final android.view.View rootView;
    public final androidx.appcompat.widget.AppCompatImageView secondImage;

    private ImagePairBinding(android.view.View view, androidx.appcompat.widget.AppCompatImageView appCompatImageView, androidx.appcompat.widget.AppCompatImageView appCompatImageView2) {
        this.rootView = view;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
    }

    public static ImagePairBinding bind(android.view.View view) {
        int i = ViewIdResources.pairFirstImage;
        androidx.appcompat.widget.AppCompatImageView appCompatImageView = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = ViewIdResources.pairSecondImage;
            androidx.appcompat.widget.AppCompatImageView appCompatImageView2 = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                return new ImagePairBinding(view, appCompatImageView, appCompatImageView2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImagePairBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException carrying "parent", since the merge
        // needs a parent to receive the children.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.imagePairLayout, viewGroup);
        return bind(viewGroup);
    }

    /**
     * After inflate this is the parent viewGroup, not a view created from the layout.
     */
    public android.view.View getRoot() {
        return this.rootView;
    }
}
