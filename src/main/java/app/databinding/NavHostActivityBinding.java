package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the nav-host activity layouts that bind no view but their root
 * (activity_brade_lor_nav_host, activity_telra_dor_nav_host): the nav host is found by id.
 */
public abstract class NavHostActivityBinding extends ViewDataBinding {

    protected NavHostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
