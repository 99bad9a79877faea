/*
 * Holds typed references to a button, a LanteVik table and a collapsible toolbar, for a subclass
 * that locates them in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TableButtonToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.actions.BnextButton button;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.content.table.LanteVik table;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar;

    /**
     * The base constructor takes the root view and local field count before the three views are
     * stored, each once in a final field.
     */
    protected TableButtonToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.actions.BnextButton button
      , @NonNull com.dravono.bnext.ui_toolkit.content.table.LanteVik table
      , @NonNull com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.table = table;
        this.toolbar = toolbar;
    }


}
