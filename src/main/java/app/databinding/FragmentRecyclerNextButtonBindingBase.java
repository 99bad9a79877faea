/*
 * Collects the three views of fragment_recycler_next_button, a fixed toolbar, a next button and a
 * RecyclerView, as public final fields. The static inflate and bind methods produce the binding
 * for that layout id with the default binding component, so a screen gets all three views from one
 * call and then configures them, for example giving recyclerView its adapter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_recycler_next_button: the views the binding holds.
 */
public abstract class FragmentRecyclerNextButtonBindingBase extends ViewDataBinding {

    public final BnextFixedToolbar bnextToolbar;
    public final BnextButton nextButton;
    /**
     * The binding only holds the list view; any adapter or layout manager it needs is set by the
     * caller after binding.
     */
    public final RecyclerView recyclerView;

    /**
     * Views must be passed as toolbar, button, list in that order, so the right view lands in each
     * field.
     */
    protected FragmentRecyclerNextButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar bnextToolbar, BnextButton nextButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and does not receive the
     * tree.
     */
    public static FragmentRecyclerNextButtonBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recycler_next_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root view is not yet in any hierarchy.
     */
    public static FragmentRecyclerNextButtonBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recycler_next_button, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view has to come from this layout, since its id picks the concrete binding class.
     */
    public static FragmentRecyclerNextButtonBindingBase bind(View view) {
        return (FragmentRecyclerNextButtonBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recycler_next_button);
    }
}
