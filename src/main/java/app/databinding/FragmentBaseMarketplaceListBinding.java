/*
 * Gives typed access to the levels image and categories list of layout
 * fragment_base_marketplace_list. Instances come from the static inflate and bind methods, which
 * defer to the data binding library with this layout id. The library builds the concrete subclass,
 * which passes both views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_base_marketplace_list.
 */
public abstract class FragmentBaseMarketplaceListBinding extends ViewDataBinding {

    public final ImageView levelsImageView;
    /**
     * Populating the list is up to the caller; the binding only keeps a reference to the
     * RecyclerView.
     */
    public final RecyclerView categoriesRecyclerView;

    /**
     * The two views have different types, so passing them in the wrong order is a compile error.
     */
    protected FragmentBaseMarketplaceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView levelsImageView, RecyclerView categoriesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelsImageView = levelsImageView;
        this.categoriesRecyclerView = categoriesRecyclerView;
    }

    /**
     * attachToRoot true makes the view a child of root; false uses root only for layout
     * parameters.
     */
    public static FragmentBaseMarketplaceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_marketplace_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gives no parent, so the returned view stays detached until the caller adds it.
     */
    public static FragmentBaseMarketplaceListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_marketplace_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaseMarketplaceListBinding bind(View view) {
        // Valid only for a view inflated from fragment_base_marketplace_list.
        return (FragmentBaseMarketplaceListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base_marketplace_list);
    }
}
