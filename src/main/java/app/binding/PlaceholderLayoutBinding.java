/*
 * Collects an image, a caption, two plain divider views and eight ConstraintLayout Placeholder
 * views from a layout inflated into a parent, so callers can reach each one by field. bind walks
 * twelve lookups in a fixed order and needs every one to succeed. inflate attaches the layout to
 * the parent and binds the parent. The header pair is named start and end, while the middle, lower
 * and footer placeholders use the letters A to F.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Placeholder;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class PlaceholderLayoutBinding {
    private final View root;
    /**
     * Found by the middle row's end placeholder id.
     */
    @NonNull public final Placeholder placeholderB;
    /**
     * Found by the lower row's end placeholder id.
     */
    @NonNull public final Placeholder placeholderD;
    /**
     * Found by the footer's end placeholder id.
     */
    @NonNull public final Placeholder placeholderF;
    @NonNull public final ImageView image;
    @NonNull public final TextView caption;
    /**
     * Found by the middle row's start placeholder id.
     */
    @NonNull public final Placeholder placeholderA;
    /**
     * Found by the lower row's start placeholder id.
     */
    @NonNull public final Placeholder placeholderC;
    /**
     * Found by the footer's start placeholder id.
     */
    @NonNull public final Placeholder placeholderE;
    /**
     * Typed only as View, because its lookup result is not cast; it comes from the bottom divider
     * id.
     */
    @NonNull public final View dividerBottom;
    /**
     * Found by the header's end placeholder id.
     */
    @NonNull public final Placeholder placeholderEnd;
    /**
     * Typed only as View, like the bottom divider; it comes from the top divider id.
     */
    @NonNull public final View dividerTop;
    /**
     * Found by the header's start placeholder id.
     */
    @NonNull public final Placeholder placeholderStart;

    /**
     * Arguments follow the lookup order in bind, not the order the fields are declared in, so
     * match them by name when editing.
     */
    private PlaceholderLayoutBinding(@NonNull View root, @NonNull ImageView image, @NonNull Placeholder placeholderStart, @NonNull Placeholder placeholderEnd, @NonNull View dividerTop, @NonNull Placeholder placeholderA, @NonNull Placeholder placeholderB, @NonNull View dividerBottom, @NonNull Placeholder placeholderC, @NonNull Placeholder placeholderD, @NonNull TextView caption, @NonNull Placeholder placeholderE, @NonNull Placeholder placeholderF) {
        this.root = root;
        this.image = image;
        this.placeholderStart = placeholderStart;
        this.placeholderEnd = placeholderEnd;
        this.dividerTop = dividerTop;
        this.placeholderA = placeholderA;
        this.placeholderB = placeholderB;
        this.dividerBottom = dividerBottom;
        this.placeholderC = placeholderC;
        this.placeholderD = placeholderD;
        this.caption = caption;
        this.placeholderE = placeholderE;
        this.placeholderF = placeholderF;
    }

    @NonNull
    public static PlaceholderLayoutBinding bind(@NonNull View view) {
        // Lookup order is image, header start and end, top divider, middle start and end, bottom
        // divider, lower start and end, caption, footer start and end; each runs only if all
        // before it succeeded.
        int id = ViewIdResources.placeholderImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIdResources.headerPlaceholderStart;
            Placeholder placeholderStart = (Placeholder) ViewBindings.findChildViewById(view, id);
            if (placeholderStart != null) {
                id = ViewIdResources.headerPlaceholderEnd;
                Placeholder placeholderEnd = (Placeholder) ViewBindings.findChildViewById(view, id);
                if (placeholderEnd != null) {
                    id = ViewIdResources.topDivider;
                    // No cast here, so a view of any type with this id is accepted as the divider.
                    View dividerTop = ViewBindings.findChildViewById(view, id);
                    if (dividerTop != null) {
                        id = ViewIdResources.middlePlaceholderStart;
                        Placeholder placeholderA = (Placeholder) ViewBindings.findChildViewById(view, id);
                        if (placeholderA != null) {
                            id = ViewIdResources.middlePlaceholderEnd;
                            Placeholder placeholderB = (Placeholder) ViewBindings.findChildViewById(view, id);
                            if (placeholderB != null) {
                                id = ViewIdResources.bottomDivider;
                                // Like the top divider, this one is taken as a plain View with no
                                // type check.
                                View dividerBottom = ViewBindings.findChildViewById(view, id);
                                if (dividerBottom != null) {
                                    id = ViewIdResources.lowerPlaceholderStart;
                                    Placeholder placeholderC = (Placeholder) ViewBindings.findChildViewById(view, id);
                                    if (placeholderC != null) {
                                        id = ViewIdResources.lowerPlaceholderEnd;
                                        Placeholder placeholderD = (Placeholder) ViewBindings.findChildViewById(view, id);
                                        if (placeholderD != null) {
                                            id = ViewIdResources.placeholderCaption;
                                            TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (caption != null) {
                                                id = ViewIdResources.footerPlaceholderStart;
                                                Placeholder placeholderE = (Placeholder) ViewBindings.findChildViewById(view, id);
                                                if (placeholderE != null) {
                                                    id = ViewIdResources.footerPlaceholderEnd;
                                                    Placeholder placeholderF = (Placeholder) ViewBindings.findChildViewById(view, id);
                                                    if (placeholderF != null) {
                                                        // Reached only with all twelve views non-null, which
                                                        // is what the NonNull annotations on the fields rely
                                                        // on.
                                                        return new PlaceholderLayoutBinding(view, image, placeholderStart, placeholderEnd, dividerTop, placeholderA, placeholderB, dividerBottom, placeholderC, placeholderD, caption, placeholderE, placeholderF);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so with the first eleven views present and the footer
        // end missing, the message names the footer end id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating into parent attaches the layout, and bind then searches parent's children, so
        // the binding root is parent itself.
        inflater.inflate(LayoutIds.placeholderLayout, parent);
        return bind(parent);
    }
}
