/*
 * Inflates the fragment_crypto_transfer_confirm layout and exposes its collapsible toolbar, docked
 * confirm button, input, LanteVik table and NestedScrollView. The three-argument inflate supplies
 * DataBindingUtil's default component and defers to the four-argument form, which passes the
 * layout id to inflateInternal. No variables are declared, so the views are configured through
 * these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class ZalneLorConfirmBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked confirmButton;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.input.BnextInput input;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.content.table.LanteVik table;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * A subclass that locates the views must pass them in this parameter order; each is stored
     * once, after the base class receives the root view and local field count.
     */
    protected ZalneLorConfirmBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar
      , @NonNull com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked confirmButton
      , @NonNull com.dravono.bnext.ui_toolkit.input.BnextInput input
      , @NonNull com.dravono.bnext.ui_toolkit.content.table.LanteVik table
      , @NonNull androidx.core.widget.NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.input = input;
        this.table = table;
        this.scrollView = scrollView;
    }


    @NonNull
    public static ZalneLorConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZalneLorConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, adding the returned root view is left to the caller.
        return inflateInternal(inflater, R.layout.fragment_crypto_transfer_confirm, root, attachToRoot, bindingComponent);
    }


}
