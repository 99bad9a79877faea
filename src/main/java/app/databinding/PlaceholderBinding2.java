/*
 * Stores references to a frame layout, an anchor view, a title text and the binding of an included
 * toolbar layout. Subclasses find these in the inflated layout and pass them to the protected
 * constructor. The constructor keeps each in a public final field, so callers reach the toolbar's
 * views through includedBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Layout base class which is automatically bound for the provided layout.
 */
public abstract class PlaceholderBinding2 extends ViewDataBinding  {

    // ================================ VIEWS =================================

    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.view.View anchor;
    @NonNull
    public final android.widget.TextView title;

    // ================================ INCLUDED BINDING =================================

    @NonNull
    public final ComponentBnextToolbarBinding includedBinding;

    // ================================ PRIVATE =================================

    protected PlaceholderBinding2(@NonNull Object _bindingComponent, @NonNull View _root, int localFieldCount
            , @NonNull android.widget.FrameLayout frame
            , @NonNull android.view.View anchor
            , @NonNull android.widget.TextView title
            , @NonNull ComponentBnextToolbarBinding includedBinding
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.frame = frame;
        this.anchor = anchor;
        this.title = title;
        // The included layout's binding is kept whole, not split into its separate views.
        this.includedBinding = includedBinding;
    }

}
