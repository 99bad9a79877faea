/*
 * Binds an icon and a label that inflate adds straight into a caller's parent, treating that
 * parent as the root; bind throws naming the first of the two ids it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class IconLabelBinding {
    private final View rootView;

    public final ImageView iconImage;

    public final TextView labelText;

    private IconLabelBinding(View view, ImageView imageView, TextView textView) {
        this.rootView = view;
        this.iconImage = imageView;
        this.labelText = textView;
    }

    public static IconLabelBinding bind(View view) {
        int i = ViewIdResources.iconLabelIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIdResources.iconLabelText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new IconLabelBinding(view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IconLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Rejects a null parent with the message "parent" before inflating, because the views are
        // attached to it and it is then bound as the root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.iconLabel, viewGroup);
        return bind(viewGroup);
    }
}
