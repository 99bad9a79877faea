/*
 * Typed entry point for the activity_blocked_forever layout. The static methods inflate or bind
 * the layout through the default binding component and return the result as this type. No child
 * views are exposed as fields.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout activity_blocked_forever.
 */
public abstract class ActivityBlockedForeverBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ActivityBlockedForeverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. When it is false, root only
     * supplies layout parameters.
     */
    public static ActivityBlockedForeverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_blocked_forever, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBlockedForeverBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_blocked_forever, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_blocked_forever instead of inflating a new one.
     */
    public static ActivityBlockedForeverBinding bind(View view) {
        return (ActivityBlockedForeverBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_blocked_forever);
    }
}
