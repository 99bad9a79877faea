/*
 * Holds typed references to a collapsible toolbar and a fragment container view; a subclass
 * locates both views and passes them to the constructor, which forwards the root view and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsableToolbarFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    /**
     * Both views are required and are kept in final fields.
     */
    protected CollapsableToolbarFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar
      , @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }


}
