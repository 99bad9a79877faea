/*
 * Gives typed access to four views of the new_transfer layout: the recycler view, the LinearLayout
 * field named nestedScrollView, the new-transfer list item and the toolbar. A subclass constructor
 * sets the four fields, and the three static factories inflate or bind the layout through the
 * library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout new_transfer: the views the binding holds.
 */
public abstract class NewTransferBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Declared as LinearLayout, so code using it gets LinearLayout methods, not scroll-view ones.
     */
    public final LinearLayout nestedScrollView;
    public final BnextListItem newTransferItem;
    public final BnextCollapsableToolbar toolbar;

    protected NewTransferBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout nestedScrollView, BnextListItem newTransferItem, BnextCollapsableToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.newTransferItem = newTransferItem;
        this.toolbar = toolbar;
    }

    public static NewTransferBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result of inflateInternal is already typed to this class, so no explicit
        // cast is needed here, unlike in bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_transfer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewTransferBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_transfer, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NewTransferBindingBase bind(View view) {
        // Works on a view already inflated from new_transfer. The cast fails if the binding
        // returned is of another type.
        return (NewTransferBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_transfer);
    }
}
