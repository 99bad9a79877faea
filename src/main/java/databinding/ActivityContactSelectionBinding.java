/*
 * Exposes the views of the contact-selection layout as typed fields, and creates instances by
 * inflating or binding that layout. Each inflate variant and bind goes through ViewDataBinding
 * with the default binding component, which creates the concrete binding class for the layout and
 * returns it as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout activity_contact_selection.
 */
public abstract class ActivityContactSelectionBinding extends ViewDataBinding {

    /**
     * View references fixed at construction; they point into the inflated hierarchy and are never
     * reassigned.
     */
    public final BnextFixedToolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout contactsContainer;
    public final RecyclerView contactsList;
    public final LinearLayout emptyView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the contact-selection
     * subclass passes 0.
     */
    protected ActivityContactSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, SwipeRefreshLayout swipeRefresh, LinearLayout contactsContainer, RecyclerView contactsList, LinearLayout emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.contactsContainer = contactsContainer;
        this.contactsList = contactsList;
        this.emptyView = emptyView;
    }

    public static ActivityContactSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against any
     * container; the caller must attach the root itself.
     */
    public static ActivityContactSelectionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_selection, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_contact_selection layout, because the
     * result is cast to this type.
     */
    public static ActivityContactSelectionBinding bind(View view) {
        return (ActivityContactSelectionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contact_selection);
    }
}
