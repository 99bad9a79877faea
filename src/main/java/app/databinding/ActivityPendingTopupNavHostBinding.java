/*
 * Abstract holder for layout activity_pending_topup_nav_host: a fragment container and a fixed
 * toolbar, each set once by the subclass constructor. Its static methods inflate the layout or
 * bind an existing root view, using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout activity_pending_topup_nav_host.
 */
public abstract class ActivityPendingTopupNavHostBinding extends ViewDataBinding {

    /**
     * The layout's ids put this view in slot 1 of the array the subclass maps.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * Right after storing this view, the subclass gives its inner toolbar a fixed id, so that row
     * can be found by id.
     */
    public final BnextFixedToolbar toolbarLayout;

    protected ActivityPendingTopupNavHostBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer,
            BnextFixedToolbar toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbarLayout = toolbarLayout;
    }

    public static ActivityPendingTopupNavHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pending_topup_nav_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPendingTopupNavHostBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pending_topup_nav_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_pending_topup_nav_host.
     */
    public static ActivityPendingTopupNavHostBinding bind(View view) {
        return (ActivityPendingTopupNavHostBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pending_topup_nav_host);
    }
}
