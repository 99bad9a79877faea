/*
 * Holds direct references to four views of a layout: an action button, a description text, a logo
 * image and a label text. Concrete subclasses find these views in the inflated layout and hand
 * them to the protected constructor, which stores each one in a public final field for callers to
 * read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Layout base class which is automatically bound for the provided layout.
 */
public abstract class ButtonTextBinding extends ViewDataBinding  {

    // ================================ VIEWS =================================

    @NonNull
    public final com.dravono.bnext.ui.BnextButtonView actionButton;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView label;

    // ================================ PRIVATE =================================

    protected ButtonTextBinding(@NonNull Object _bindingComponent, @NonNull View _root, int localFieldCount
            , @NonNull com.dravono.bnext.ui.BnextButtonView actionButton
            , @NonNull android.widget.TextView description
            , @NonNull android.widget.ImageView logo
            , @NonNull android.widget.TextView label
    ) {
        super(_bindingComponent, _root, localFieldCount);
        // Each view argument is stored as it is given; the fields are final, so a view cannot be
        // swapped after construction.
        this.actionButton = actionButton;
        this.description = description;
        this.logo = logo;
        this.label = label;
    }

}
