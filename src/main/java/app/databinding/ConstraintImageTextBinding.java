/*
 * Holds typed references to a ConstraintLayout and its title, icon and subtitle views, for a
 * subclass that locates them in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitleView;

    protected ConstraintImageTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.ImageView icon
      , @NonNull android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        // The layout parameter is stored in the field named root, while the View argument named
        // root goes only to the base class.
        this.root = rootLayout;
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
    }


}
