/*
 * Binds a LinearLayout item holding a title, subtitle and icon, taken from an existing view or
 * from a freshly inflated one. The root LinearLayout serves twice, as the getRoot value and as the
 * public content field, so both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding {
    private final LinearLayout rootView;
    public final LinearLayout content;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    private ImageTextItemBinding(LinearLayout rootView, LinearLayout content, TextView titleText, TextView subtitleText, ImageView iconImage) {
        this.rootView = rootView;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View view) {
        // Casting first means a root that is not a LinearLayout throws ClassCastException before
        // any lookup runs.
        LinearLayout content = (LinearLayout) view;
        int id = ViewIdResources.itemTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIdResources.itemSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIdResources.itemIcon;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    return new ImageTextItemBinding(content, content, titleText, subtitleText, iconImage);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item's own root and uses parent only for
        // layout parameters; the view is added by hand when asked, so bind always receives the
        // item root, not parent.
        View root = inflater.inflate(LayoutIds.imageTextItem, parent, false);
        if (attachToParent) {
            // The binding is built after addView, so when attachToParent is true the returned
            // views are already in parent's hierarchy.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
