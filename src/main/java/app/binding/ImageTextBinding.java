/*
 * Binds an icon, an image and a label that inflate merges into a supplied parent. bind looks up
 * the three views by ID in order, icon first, and keeps the searched view as the private root. It
 * throws a NullPointerException naming the first ID that has no match.
 */
package app.binding;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView labelText;
    private final android.view.View root;

    private ImageTextBinding(android.view.View view, androidx.appcompat.widget.AppCompatImageView appCompatImageView, android.widget.ImageView imageView, android.widget.TextView textView) {
        this.root = view;
        this.iconImage = appCompatImageView;
        this.imageView = imageView;
        this.labelText = textView;
    }

    /**
     * Because i is reassigned before each lookup, a missing labelImage leaves i at
     * ViewIdResources.labelImage, and the message reports that name. A view of the wrong class
     * throws ClassCastException from its cast instead.
     */
    public static ImageTextBinding bind(android.view.View view) {
        int i = ViewIdResources.labelIcon;
        androidx.appcompat.widget.AppCompatImageView appCompatImageView = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = ViewIdResources.labelImage;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIdResources.labelText;
                android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new ImageTextBinding(view, appCompatImageView, imageView, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTextBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent, this call attaches the layout's content to viewGroup, so the
        // parent, not the returned view, is passed to bind.
        layoutInflater.inflate(LayoutIds.imageTextLayout, viewGroup);
        return bind(viewGroup);
    }
}
