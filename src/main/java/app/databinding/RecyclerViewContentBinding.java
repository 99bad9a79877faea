/*
 * Abstract binding for the recycler_view_content layout, exposing its single RecyclerView. Static
 * factories inflate the layout or bind an already inflated root, always through ViewDataBinding
 * with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout recycler_view_content: the views the binding holds.
 */
public abstract class RecyclerViewContentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is forwarded unchanged and tells ViewDataBinding how many observable fields
     * the subclass tracks.
     */
    protected RecyclerViewContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_view_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to inflate(inflater, null, false): the view gets no parent and no parent-derived
     * layout parameters.
     */
    public static RecyclerViewContentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_view_content, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerViewContentBinding bind(View view) {
        return (RecyclerViewContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_view_content);
    }
}
